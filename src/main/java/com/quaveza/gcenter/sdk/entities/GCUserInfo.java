package com.quaveza.gcenter.sdk.entities;

import android.text.TextUtils;

import com.quaveza.gcenter.base.manager.GCConfigManager;

/**
 * Login result handed to the game. platform and appId are those BasicApi sends.
 */
public class GCUserInfo {
    public String platform = TextUtils.isEmpty(GCConfigManager.getConfig().APP_PLATFORM) ? "gapp" : GCConfigManager.getConfig().APP_PLATFORM;
    public String ticket;
    public String appId = GCConfigManager.getAppId();
    public boolean isGuest;

    @Override public String toString() {
        return "GCUserInfo{platform=" + platform + ", ticket=" + ticket + ", appId=" + appId + ", isGuest=" + isGuest + "}";
    }
}
