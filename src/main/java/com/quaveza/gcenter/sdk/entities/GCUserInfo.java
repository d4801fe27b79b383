package com.quaveza.gcenter.sdk.entities;

/**
 * Login result handed to the game.
 */
public class GCUserInfo {
    public String platform;
    public String ticket;
    public String appId;
    public boolean isGuest;

    @Override public String toString() {
        return "GCUserInfo{platform=" + platform + ", ticket=" + ticket + ", appId=" + appId + ", isGuest=" + isGuest + "}";
    }
}
