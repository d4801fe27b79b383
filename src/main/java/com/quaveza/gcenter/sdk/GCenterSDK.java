/*
 * Singleton facade through which the game reaches account, pay, share, ads, web pages, location
 * and exit. applicationInit stores the version and GCParams in GCConfigManager from the
 * Application. init then keeps the Activity and game callback that the page, teenager and exit
 * calls use, and hands GCPlatformCallBack to the platform obtained from GCPlatformProxy. Login,
 * logout, role reports, exit and the forwarded Activity lifecycle go to that platform. The splash
 * ad state lives in two fields shared by showSplashAd, its callbacks and hideSplashAd.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.LoginPageUtil;
import com.norvarel.platform.log.PlatformLog;
import com.norvarel.qukan.a.d_2;
import com.quaveza.gcenter.base.api.GBaseApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.bean.GCTeenModel;
import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.base.common.GCHosts;
import com.quaveza.gcenter.base.common.PointEvent;
import com.quaveza.gcenter.base.interfaces.IActivityListener;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.manager.GCConfigManager;
import com.quaveza.gcenter.base.manager.GCmsConfigManager;
import com.quaveza.gcenter.base.manager.GCPlatformCallBack;
import com.quaveza.gcenter.base.manager.GCUserInfoManager;
import com.quaveza.gcenter.base.platform.IPlatform;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.base.proxy.GCFunShareProxy;
import com.quaveza.gcenter.base.proxy.GCPlatformProxy;
import com.quaveza.gcenter.base.utils.GBaseReport;
import com.quaveza.gcenter.base.utils.GCViewTools;
import com.quaveza.gcenter.sdk.activity.GCWebViewActivity;
import com.quaveza.gcenter.sdk.ads.CpcAdManager;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.impl.PayCallBackWrap;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.manager.GCApplicationManager;
import com.quaveza.gcenter.sdk.model.WebPageOption;
import com.quaveza.gcenter.sdk.share.GCShareObj;
import com.quaveza.gcenter.sdk.view.GCTeenWarnDialog;
import com.quaveza.gcenter.sdk.view.GCenterAlterDialog;

import java.util.HashMap;

/**
 * SDK facade used by the game. Account calls go to the channel platform (GCPlatformProxy), whose
 * answers reach the game through GCPlatformCallBack; pay, share, ads, pages and location are done
 * here with the base layer. init must run before the Activity-bound calls.
 */
public class GCenterSDK {
    /**
     * Log tag for PlatformLog debug output; only the teenager dialog's failure path uses it.
     */
    private static final String TAG = "GCenterSdkLog";
    /**
     * Stored into GCConfigManager by applicationInit; getSdkVersionCode reads the stored value
     * back rather than this constant.
     */
    private static final int SDK_VERSION_CODE = 100;
    private static final String SDK_VERSION_NAME = "1.0.0";

    private static final GCenterSDK INSTANCE = new GCenterSDK();

    /**
     * Set only by init. The withdraw, feedback and QR pages, the teenager dialog, exitGame and
     * closeApp use it, so they rely on init having run.
     */
    private Activity activity;
    private IGCCallBack gameCallBack;
    /**
     * The current splash container and its listener, both null when no splash is shown. The ad
     * callbacks compare their own container with this field to ignore answers that belong to a
     * container already replaced or hidden.
     */
    private ViewGroup splashContainer;
    private IGCViewStateListener splashListener;

    public static GCenterSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The platform is looked up on every call rather than cached, so whichever platform
     * GCPlatformProxy holds at that moment receives the call.
     */
    private IPlatform platform() {
        return GCPlatformProxy.get().getPlatform();
    }

    private IActivityListener listener() {
        return platform().getActivityListener();
    }

    /************ Application ************/

    public void applicationInit(Application application, GCParams params) {
        App.init(application);
        // Versions and params are stored before GCApplicationManager.onCreate, so they are already
        // in place when it runs.
        GCConfigManager.setSdkVersion(SDK_VERSION_CODE);
        GCConfigManager.setSdkVersionName(SDK_VERSION_NAME);
        GCConfigManager.setGCParam(params);
        GCApplicationManager.onCreate(application);
    }

    public void appAttachBaseContext(Context base) {
        App.init(base);
        GCApplicationManager.onAttachBaseContext(base);
    }

    public void appConfigurationChanged(Configuration newConfig) {
        GCApplicationManager.onConfigurationChanged(newConfig);
    }

    /************ Account ************/

    /**
     * Platform answers arrive in GCPlatformCallBack; its listener here tells the platform about
     * the SDK's own login/logout and turns an expired token (-10001) into a failed login.
     */
    public void init(Activity activity, IGCCallBack callBack) {
        // Both are stored before the platform is initialised, and a second init replaces them.
        this.activity = activity;
        this.gameCallBack = callBack;
        GCPlatformCallBack.get().init(activity, callBack, new IBase1CallBack<String>() {
            @Override public void onCallBack(int code, String msg) {
                if (code == GBaseCode.CODE_LOGIN_SUCCESS) {
                    platform().GcenterloginSuccess();
                } else if (code == GBaseCode.CODE_LOGOUT_SUCCESS) {
                    platform().GcenterlogoutSuccess();
                } else if (code == GBaseCode.CODE_GC_TOKEN_EXPIRE && gameCallBack != null) {
                    gameCallBack.loginCallBack(GBaseCode.CODE_LOGIN_FAILURE, msg, null);
                }
            }
        });
        // Platform init comes last, so GCPlatformCallBack already holds the activity and callbacks
        // when the platform starts answering.
        platform().init(activity, GCPlatformCallBack.get());
    }

    public void login() {
        platform().login();
    }

    public void logout() {
        platform().logout();
    }

    public void callLoginPage(Activity activity) {
        LoginPageUtil.open(activity);
    }

    public int getSdkVersionCode() {
        // The value comes from GCConfigManager and depends on applicationInit having stored it.
        return GCConfigManager.getSdkV();
    }

    public String getSdkVersionName() {
        return GCConfigManager.getSdkVN();
    }

    /************ Pay, share, report ************/

    /**
     * Bad requests are answered at once with an ERROR_PAY_* code. Otherwise the order is created
     * on the trading host and handed to the platform; its result reaches the game and is synced
     * through PayCallBackWrap.
     */
    public void pay(final Activity activity, final GCPayInfo payInfo, final IPayCallBack callBack) {
        // The checks run in a fixed order and only the first failure is reported. For example, a
        // null payInfo with no logged-in member answers ERROR_PAY_NO_INFO. An amount of 0 or less
        // fails; the open id and the extras are not checked.
        int error = 0;
        String msg = null;
        if (activity == null) {
            error = GBaseCode.ERROR_PAY_NO_CONTEXT;
            msg = "支付失败: context 为空";
        } else if (payInfo == null) {
            error = GBaseCode.ERROR_PAY_NO_INFO;
            msg = "支付失败: 支付信息为空";
        } else if (payInfo.getAmount() <= 0) {
            error = GBaseCode.ERROR_PAY_MONEY_ZERO;
            msg = "支付失败: 金额必须大于0";
        } else if (TextUtils.isEmpty(payInfo.getNoticeUrl())) {
            error = GBaseCode.ERROR_PAY_NO_NOTIFY_URL;
            msg = "支付失败: 缺少通知地址";
        } else if (TextUtils.isEmpty(GCUserInfoManager.get().getMemberId())) {
            error = GBaseCode.ERROR_PAY_NO_MID;
            msg = "支付失败: 用户未登录";
        }
        if (error != 0) {
            // With a null callBack, a rejected request ends without any answer.
            if (callBack != null) callBack.payResult(error, msg);
            return;
        }
        GBaseApi.createOrder(activity, payInfo, new IRequestCallback<BasicResponse<GCOrderInfo>>() {
            @Override public void onSuccess(BasicResponse<GCOrderInfo> response) {
                // A missing body or order goes through onFailed, so the game gets the same
                // CODE_PAY_FAILED answer as it does for a request failure.
                if (response == null || response.data == null) {
                    onFailed(new BasicApiException("下单失败: 订单为空"));
                    return;
                }
                GCOrderInfo order = response.data;
                // The game's request is attached to the server's order, so the platform receives
                // both in one object.
                order.setRequest_params(payInfo);
                platform().pay(activity, order, new PayCallBackWrap(activity, callBack));
            }

            @Override public void onFailed(BasicApiException e) {
                // A null exception message is appended as the text null.
                if (callBack != null) callBack.payResult(GBaseCode.CODE_PAY_FAILED, "下单失败: " + e.getMessage());
            }

            @Override public void onCancel() {
                if (callBack != null) callBack.payResult(GBaseCode.CODE_PAY_FAILED, "下单取消");
            }
        });
    }

    public void share(Activity activity, GCShareObj shareObj, String index, IShareCallBack callBack) {
        GCFunShareProxy.get().share(activity, shareObj, index, callBack);
    }

    /**
     * Reports to the platform and, as a "game_report" event, to the log server.
     */
    public void reportInfo(GCReportInfo info) {
        // The platform gets the report first. Every field is then copied into the event map under
        // a snake_case key, including null ones. A null info reaches the platform and then throws
        // NullPointerException at the first field read.
        platform().reportRoleInfo(info);
        HashMap<String, String> params = new HashMap<>();
        params.put("info_type", info.infoType);
        params.put("role_id", info.roleID);
        params.put("role_level", info.roleLevel);
        params.put("vip_level", info.vipLevel);
        params.put("role_name", info.roleName);
        params.put("sect_id", info.sectID);
        params.put("sect_name", info.sectName);
        params.put("server_id", info.serverID);
        params.put("server_name", info.serverName);
        params.put("role_level_up_time", info.roleLevelUpTime);
        params.put("role_create_time", info.roleCreateTime);
        params.put("extension", info.extension);
        GBaseReport.reportGameEvent(PointEvent.GCSDK.EVENT_GAME_REPORT, params);
    }

    /************ Ads ************/

    public void showRewardVideoAd(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack callBack) {
        CpcAdManager.get().showRewardAd(activity, option, callBack);
    }

    /**
     * Loads the splash ad of the start model's screen slot into a full-screen container over the
     * activity's content. A negative code from the ad module removes the container and reports
     * hide; hideSplashAd removes it later.
     */
    public void showSplashAd(Activity activity, final IGCViewStateListener listener) {
        // Any earlier splash is removed first and its listener is told hide, so at most one
        // container is on screen.
        hideSplashAd();
        final FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container is added as the last child of the content view at full size, so it covers
        // the game's views until it is removed.
        splashContainer = container;
        splashListener = listener;
        String slot = GCmsConfigManager.get().getScreenSlotId();
        Bundle params = GCFunLocationProxy.get().createExtraBundle();
        CpcAdManager.get().loadSplashAd(slot, "splash", params, new IBase1CallBack<String>() {
            @Override public void onCallBack(int code, String msg) {
                // Skips a late answer once hideSplashAd or a newer showSplashAd has replaced
                // splashContainer, so a stale load can neither remove nor fill the current
                // container.
                if (container != splashContainer) return;
                // Any negative code ends the splash through hideSplashAd, which also reports hide
                // to the listener; zero and positive codes go on to show the ad.
                if (code < 0) {
                    hideSplashAd();
                    return;
                }
                CpcAdManager.get().showSplashAd(container, new IBase1CallBack<String>() {
                    @Override public void onCallBack(int code, String msg) {
                        if (container != splashContainer) return;
                        if (code < 0) {
                            hideSplashAd();
                        } else if (listener != null) {
                            // show is reported only after the show step answers a non-negative
                            // code, and the listener receives the ad module's message.
                            listener.show(container, msg);
                        }
                    }
                });
            }
        });
    }

    public void hideSplashAd() {
        // The fields are cleared before the listener runs. A listener that calls showSplashAd or
        // hideSplashAd again therefore starts from an empty state, and pending callbacks for this
        // container are ignored.
        ViewGroup container = splashContainer;
        IGCViewStateListener listener = splashListener;
        splashContainer = null;
        splashListener = null;
        if (container == null) return;
        // A container that is already detached skips removal but still reports hide.
        if (container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
        if (listener != null) listener.hide(container, "hide");
    }

    /************ Pages ************/

    public void openWithDrawPage() {
        // Uses the Activity saved by init; SCREEN_ORIENTATION_UNSPECIFIED leaves the orientation
        // to the system.
        GCWebViewActivity.open(activity, GCHosts.COIN_CENTER_URL, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void openFeedBackPage() {
        GCWebViewActivity.open(activity, GCHosts.FEED_BACK_URL, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void openWebPage(Activity activity, WebPageOption option) {
        // Unlike the other pages, this one uses the caller's Activity and the option's own
        // orientation; a null option throws NullPointerException.
        GCWebViewActivity.open(activity, option.url, option.screenOrientation);
    }

    public void openQrGame(String url) {
        GCWebViewActivity.open(activity, url, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void showTeenagerProtect() {
        // The Activity is captured now, so the response is checked against this same Activity even
        // if init later changes the field. A finishing Activity gets no dialog.
        final Activity act = activity;
        GBaseApi.getTeenagerDialog(act, new IRequestCallback<BasicResponse<GCTeenModel>>() {
            @Override public void onSuccess(BasicResponse<GCTeenModel> response) {
                if (response != null && response.data != null && !act.isFinishing()) {
                    new GCTeenWarnDialog(act, response.data).show();
                }
            }

            @Override public void onFailed(BasicApiException e) {
                PlatformLog.debug(TAG, "teen dialog failed: " + e);
            }

            // A cancelled request does nothing, and a failed one only writes a debug log.
            @Override public void onCancel() {
            }
        });
    }

    public void requestLocation(Activity activity, ILocationCallback callback) {
        GCFunLocationProxy.get().requestLocation(activity, callback);
    }

    /************ Exit ************/

    /**
     * The platform may handle exit itself; if it declines, the SDK asks. Leaving answers 5000,
     * staying 5001, through GCPlatformCallBack.
     */
    public void exitGame() {
        // A true answer means the platform has taken over exit, and no SDK dialog is shown.
        if (platform().exitGame()) return;
        GCenterAlterDialog.Options options = new GCenterAlterDialog.Options();
        options.message = "确定要退出游戏吗？";
        options.cancelText = "继续游戏";
        options.confirmText = "退出游戏";
        options.cancelable = true;
        options.canceledOnTouchOutside = false;
        options.cancelClickListener = new GCenterAlterDialog.OnClickListener() {
            @Override public void onClick(d_2 dialog, View v) {
                // Each button cancels the dialog before reporting, so the dialog is gone by the
                // time the game reacts.
                GCViewTools.cancelDialogSafe(dialog);
                GCPlatformCallBack.get().exitCallBack(GBaseCode.CODE_EXIT_CANCEL, "继续游戏");
            }
        };
        options.confirmClickListener = new GCenterAlterDialog.OnClickListener() {
            @Override public void onClick(d_2 dialog, View v) {
                GCViewTools.cancelDialogSafe(dialog);
                // The dialog only reports the choice; ending the app is what closeApp does.
                GCPlatformCallBack.get().exitCallBack(GBaseCode.CODE_EXIT_SUCCESS, "退出游戏");
            }
        };
        // Both the constructor and showReal take the Activity saved by init.
        new GCenterAlterDialog(activity, options).showReal(activity);
    }

    /**
     * Finishes the game's task and ends the process.
     */
    public void closeApp() {
        // finishAffinity closes the activities of this task before the process is killed; with no
        // Activity from init, the process is killed directly.
        if (activity != null) activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    /************ Activity lifecycle, forwarded to the platform ************/

    public void onBackPressed() {
        // Each lifecycle method asks platform() again for its listener and forwards the call
        // unchanged, so the game has to call these from its Activity's matching callbacks.
        listener().onBackPressed();
    }

    public void onStart() {
        listener().onStart();
    }

    public void onResume() {
        listener().onResume();
    }

    public void onPause() {
        listener().onPause();
    }

    public void onStop() {
        listener().onStop();
    }

    public void onRestart() {
        listener().onRestart();
    }

    public void onDestroy() {
        listener().onDestroy();
    }

    public void onNewIntent(Intent intent) {
        listener().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        listener().onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        listener().onSaveInstanceState(outState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        listener().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        listener().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
