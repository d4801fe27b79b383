package com.quaveza.gcenter.base.proxy;

import android.app.Application;
import android.content.Context;

import com.norvarel.platform.log.PlatformLog;

/**
 * Push integration. This build ships no push SDK, so the proxy logs the push calls.
 */
public class GCFunPushProxy {

    private static final String TAG = "GCFunPushProxy";
    private static final GCFunPushProxy INSTANCE = new GCFunPushProxy();

    private boolean receiverSet;

    public static GCFunPushProxy get() {
        return INSTANCE;
    }

    public void setReceiver() {
        receiverSet = true;
        PlatformLog.debug(TAG, "receiver set");
    }

    public void initQkPush(Application application, int iconResId) {
        PlatformLog.debug(TAG, "push init, icon " + iconResId + ", receiver " + receiverSet);
    }

    /** The alias is the member id of the logged-in user. */
    public void setAlias(Context context, String alias) {
        PlatformLog.debug(TAG, "alias " + alias);
    }
}
