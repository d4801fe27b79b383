/*
 * Fallback platform whose hooks mostly do nothing: init stores the activity and callback, login
 * only logs, and pay, role reporting and the success hooks are empty. Its real work is reporting
 * logout failures and forwarding runtime permission results to PermissionUtil.
 */
package com.quaveza.gcenter.sdk.bate;

import android.app.Activity;

import com.norvarel.framework.core.utils.LoginPageUtil;
import com.norvarel.open.qbase.account.AccountState;
import com.norvarel.platform.log.PlatformLog;
import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.base.interfaces.ActivityListenerAdapter;
import com.quaveza.gcenter.base.interfaces.IActivityListener;
import com.quaveza.gcenter.base.platform.IPlatform;
import com.quaveza.gcenter.base.platform.IPlatformCallBack;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBackInner;
import com.quaveza.gcenter.sdk.utils.PermissionUtil;
import com.quaveza.gcenter.sdk.view.GCTeenWarnDialog;

public class DefaultPlatform implements IPlatform {

  private Activity activity;
  private IPlatformCallBack callBack;
  private GCGodModelDialog godModelDialog;
  private GCTeenWarnDialog teenWarnDialog;

  @Override public void init(Activity activity, IPlatformCallBack platformCallBack) {
    this.activity = activity;
    this.callBack = platformCallBack;
  }


  @Override public void login() {
    PlatformLog.info("GCenterSdkLog-QTT", "login");
  }

  private void openLoginActivity() {
    LoginPageUtil.open(activity);
  }

  @Override public void GcenterloginSuccess() {

  }

  @Override public void logout() {

    // Reports only failures: with an activity set and a logged-in account, no callback is made at
    // all.
    if (this.activity == null) {
      callBack.logoutCallBack(GBaseCode.CODE_NO_INIT, "未初始化");
    }else {
      if (!AccountState.isLogin()) {
        callBack.logoutCallBack(GBaseCode.CODE_LOGOUT_FAILURE, "用户未登陆");
      }
    }
  }

  @Override public void GcenterlogoutSuccess() {

  }

  @Override public void pay(Activity activity, GCOrderInfo orderInfo, IPayCallBackInner callback) {

  }

  /**
   * Always false, so no exit handling comes from this class.
   */
  @Override public boolean exitGame() {
    return false;
  }


  @Override public void reportRoleInfo(GCReportInfo reportInfo) {

  }

  @Override
  public IActivityListener getActivityListener() {
    return activityListener;
  }

  /**
   * Created at construction despite sitting after the getter, so getActivityListener never returns
   * null; the activity field is read when a result arrives, so it reflects the latest init call.
   */
  private IActivityListener activityListener = new ActivityListenerAdapter(){

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      PermissionUtil.handleResult(activity, requestCode, permissions, grantResults);
    }
  };
}
