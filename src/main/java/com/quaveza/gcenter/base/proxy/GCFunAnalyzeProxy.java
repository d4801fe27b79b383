package com.quaveza.gcenter.base.proxy;

import android.app.Application;
import android.text.TextUtils;

import com.norvarel.platform.log.PlatformLog;
import com.quaveza.gcenter.base.manager.GCConfigManager;

/**
 * Analytics (Umeng) and crash reporting (Bugly). Neither SDK ships in this build: each init only
 * checks and logs its key from GCConfigManager.
 */
public class GCFunAnalyzeProxy {

    private static final String TAG = "GCFunAnalyzeProxy";

    public static void initUM(Application application) {
        log("UM", GCConfigManager.getUmAppKey());
    }

    public static void initBugLy(Application application) {
        log("BugLy", GCConfigManager.getBugLyAppId());
    }

    private static void log(String name, String key) {
        PlatformLog.debug(TAG, TextUtils.isEmpty(key) ? name + " skipped: no key" : name + " init, key " + key);
    }
}
