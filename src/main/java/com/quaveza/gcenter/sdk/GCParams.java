/*
 * Holds the identifiers the game passes to GCenterSDK.applicationInit, which stores the whole
 * object in GCConfigManager. Each setter returns this so calls can be chained, as in new
 * GCParams().setAppId(a).setClientId(c). Nothing is checked or given a default here: a field that
 * is never set stays null and its getter returns null.
 */
package com.quaveza.gcenter.sdk;

/**
 * Game identity parameters supplied by the game's Application; setters chain.
 */
public class GCParams {
    private String versionId;
    private String nativeId;
    private String appNameEn;
    private String appId;
    private String clientId;
    private String accountId;
    private String umAppKey;
    private String bugLyAppId;

    /**
     * Setters accept null and overwrite any earlier value, so the last call wins.
     */
    public GCParams setVersionId(String versionId) {
        this.versionId = versionId;
        return this;
    }

    public GCParams setNativeId(String nativeId) {
        this.nativeId = nativeId;
        return this;
    }

    public GCParams setAppNameEn(String appNameEn) {
        this.appNameEn = appNameEn;
        return this;
    }

    public GCParams setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public GCParams setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public GCParams setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public GCParams setUMAppKey(String umAppKey) {
        this.umAppKey = umAppKey;
        return this;
    }

    public GCParams setBugLyAppId(String bugLyAppId) {
        this.bugLyAppId = bugLyAppId;
        return this;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getAppNameEn() {
        return appNameEn;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getUMAppKey() {
        return umAppKey;
    }

    public String getBugLyAppId() {
        return bugLyAppId;
    }
}
