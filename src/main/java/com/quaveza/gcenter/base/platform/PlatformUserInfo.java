/*
 * Holds the uid, token and guest flag of one platform login; GBaseApi.getToken sends the uid and
 * token as its uid and token parameters.
 */
package com.quaveza.gcenter.base.platform;

/**
 * The user the platform login returns.
 */
public class PlatformUserInfo {
    private String uid;
    private String token;
    private boolean guest;

    public PlatformUserInfo(String uid, String token, boolean guest) {
        this.uid = uid;
        this.token = token;
        this.guest = guest;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Guest has no setter, so it stays as given to the constructor while uid and token can be
     * replaced.
     */
    public boolean isGuest() {
        return guest;
    }

    @Override
    public String toString() {
        return "PlatformUserInfo{uid='" + uid + "', token='" + token + "', guest=" + guest + "}";
    }
}
