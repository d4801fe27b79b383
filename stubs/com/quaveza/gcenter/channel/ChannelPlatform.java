// Stand-in for the channel platform (the channel's sign-in and billing service): signs in with a
// uid/token computed from the device, answers every order as unpaid, and records the calls it
// gets in `events`.
package com.quaveza.gcenter.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.base.interfaces.ActivityListenerAdapter;
import com.quaveza.gcenter.base.interfaces.IActivityListener;
import com.quaveza.gcenter.base.platform.IPlatform;
import com.quaveza.gcenter.base.platform.IPlatformCallBack;
import com.quaveza.gcenter.base.platform.PlatformUserInfo;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBackInner;
import com.quaveza.gcenter.sdk.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelPlatform implements IPlatform {
    /** Calls received, e.g. "login", "onResume", "report user_create". */
    public static final List<String> events = new ArrayList<>();

    private Activity activity;
    private IPlatformCallBack callBack;
    private boolean loggedIn;

    private void record(String event) {
        events.add(event);
        Log.i("ChannelPlatform", event);
    }

    @Override public void init(Activity activity, IPlatformCallBack platformCallBack) {
        record("init");
        this.activity = activity;
        this.callBack = platformCallBack;
        callBack.initCallBack(GBaseCode.CODE_INIT_SUCCESS, "渠道初始化成功");
    }

    @Override public void login() {
        record("login");
        String device = Build.FINGERPRINT + "/" + Build.MODEL + "/" + activity.getPackageName();
        String uid = "cu_" + Integer.toHexString(device.hashCode());
        String token = "ct_" + Integer.toHexString((uid + "/token").hashCode());
        loggedIn = true;
        callBack.loginCallBack(GBaseCode.CODE_LOGIN_SUCCESS, "渠道登录成功", new PlatformUserInfo(uid, token, false));
    }

    @Override public void GcenterloginSuccess() {
        record("GcenterloginSuccess");
    }

    @Override public void logout() {
        record("logout");
        if (loggedIn) {
            loggedIn = false;
            callBack.logoutCallBack(GBaseCode.CODE_LOGOUT_SUCCESS, "退出登录成功");
        } else {
            callBack.logoutCallBack(GBaseCode.CODE_LOGOUT_FAILURE, "用户未登陆");
        }
    }

    @Override public void GcenterlogoutSuccess() {
        record("GcenterlogoutSuccess");
    }

    @Override public void pay(Activity activity, GCOrderInfo orderInfo, IPayCallBackInner callback) {
        record("pay " + orderInfo.getInner_trade_no());
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id_inner", orderInfo.getInner_trade_no());
        map.put("order_status_inner", "unpaid");
        map.put("order_status_code_inner", "1");
        callback.payResult(GBaseCode.CODE_PAY_FAILED, "未支付 " + orderInfo.getInner_trade_no(), map);
    }

    @Override public boolean exitGame() {
        record("exitGame");
        return false;
    }

    @Override public void reportRoleInfo(GCReportInfo reportInfo) {
        record("report " + reportInfo.infoType);
    }

    @Override public IActivityListener getActivityListener() {
        return listener;
    }

    private final IActivityListener listener = new ActivityListenerAdapter() {
        @Override public void onStart() {
            record("onStart");
        }

        @Override public void onResume() {
            record("onResume");
        }

        @Override public void onPause() {
            record("onPause");
        }

        @Override public void onStop() {
            record("onStop");
        }

        @Override public void onRestart() {
            record("onRestart");
        }

        @Override public void onDestroy() {
            record("onDestroy");
        }

        @Override public void onBackPressed() {
            record("onBackPressed");
        }

        @Override public void onNewIntent(Intent intent) {
            record("onNewIntent");
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            record("onActivityResult " + requestCode);
        }

        @Override public void onSaveInstanceState(Bundle outState) {
            record("onSaveInstanceState");
        }

        @Override public void onConfigurationChanged(Configuration newConfig) {
            record("onConfigurationChanged");
        }

        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            record("onRequestPermissionsResult " + requestCode);
            PermissionUtil.handleResult(activity, requestCode, permissions, grantResults);
        }
    };
}
