package com.quaveza.gcenter.base.platform;

import android.app.Activity;

import com.quaveza.gcenter.base.interfaces.IActivityListener;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBackInner;

/**
 * Channel platform: sign-in, billing, exit and role reports. Results go to the IPlatformCallBack
 * given to init.
 */
public interface IPlatform {
    void init(Activity activity, IPlatformCallBack platformCallBack);

    void login();

    /** The game-center login chain finished. */
    void GcenterloginSuccess();

    void logout();

    void GcenterlogoutSuccess();

    void pay(Activity activity, GCOrderInfo orderInfo, IPayCallBackInner callback);

    /** True when the platform handles the exit itself. */
    boolean exitGame();

    void reportRoleInfo(GCReportInfo reportInfo);

    IActivityListener getActivityListener();
}
