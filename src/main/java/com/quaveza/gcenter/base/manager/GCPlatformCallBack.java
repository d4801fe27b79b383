/*
 * Receives the platform layer's init, login, logout and exit results and passes them on to the
 * IGCCallBack and the platformListener given to init. A successful platform login starts an
 * asynchronous chain. With the "qtt" market tag the platform user and account are stored directly.
 * Otherwise GBaseApi.getToken first swaps the platform login for a market token. Either way
 * getGToken then stores the gtoken, starts a user-info load and calls getTicket, which takes the
 * ticket from the returned URL and reports success, while any failed step ends in handleLoginFail.
 * Login state is kept in the GCUserInfoManager singleton and in AccountManager, and init must run
 * before a login arrives so that activity is set.
 */
package com.quaveza.gcenter.base.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.open.qbase.account.AccountInfo;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.platform.log.PlatformLogger;
import com.quaveza.gcenter.base.api.GBaseApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.bean.GCMarketTokenModel;
import com.quaveza.gcenter.base.bean.GTicketModel;
import com.quaveza.gcenter.base.bean.GTokenModel;
import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.platform.IPlatformCallBack;
import com.quaveza.gcenter.base.platform.PlatformUserInfo;
import com.quaveza.gcenter.base.proxy.GCFunPushProxy;
import com.quaveza.gcenter.base.utils.GBaseReport;
import com.quaveza.gcenter.base.utils.GCQueryUtils;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;

import java.util.HashMap;

/**
 * One shared instance is reached through get(). The platform layer calls it back, and its outward
 * callbacks are wired by init.
 */
public class GCPlatformCallBack implements IPlatformCallBack {
    private IGCCallBack callBack = null;
    private Activity activity = null;
    private boolean isNormalLogin = false;

    /**
     * Becomes true only after an init callback with CODE_INIT_SUCCESS, and nothing in this class
     * sets it back to false.
     */
    public boolean isPlatformIsInit() {
        return platformIsInit;
    }

    private boolean platformIsInit = false;

    /**
     * Told about every logout result, about a successful ticket login, and given -10001 when the
     * gtoken request reports an expired token. handleLoginFail does not call it, so it never hears
     * of login failures.
     */
    private IBase1CallBack<String> platformListener;

    @Override
    public void initCallBack(int code, String msg) {
        // On success under any market tag other than "qtt", stored user and account state is
        // cleared before the flag is set. The log, the report and the forward to callBack below
        // run for every code, failed ones included.
        if (GBaseCode.CODE_INIT_SUCCESS == code ){//SDK初始化成功
            if (!TextUtils.equals("qtt", GCConfigManager.getMarketTag())){
                //走自身登录，清理登录信息
                GCUserInfoManager.get().reset();
                //清空qbase登录
                AccountManager.setAccount(AccountInfo.EMPTY);
            }

            platformIsInit = true;
        }
        PlatformLogger.log("GCenterSdkLog-callback", "GCenterChannelInitCallBack  code:"+code  +"  msg:"+msg);

        GBaseReport.reportGCSDKCommonEvent("gcenter_init", code==GBaseCode.CODE_INIT_SUCCESS?"success":"failure");
        if (callBack != null){
            callBack.initCallBack(code, msg);
        }
    }

    @Override
    public void loginCallBack(int code, String msg, PlatformUserInfo loginData) {

        PlatformLogger.log("GCenterSdkLog-callback", "GCenterChannelLoginCallBack  code:"+code  +"  msg:"+msg +" userInfo:"+loginData);
        // A success code with null loginData is treated as a failure and forwards the platform's
        // own code and message.
        if (code == GBaseCode.CODE_LOGIN_SUCCESS && loginData != null) { //渠道登录成功
            // Here the platform's uid, token and guest flag go straight into the account, and the
            // platform token itself is used to request the gtoken.
            if (TextUtils.equals("qtt", GCConfigManager.getMarketTag())){
                GCUserInfoManager.get().setPlatUserInfo(loginData);
                AccountInfo account = new AccountInfo();
                account.setMemberId(loginData.getUid());
                account.setToken(loginData.getToken());
                account.setGuest(loginData.isGuest());
                AccountManager.setAccount(account);
                getGToken(loginData.getToken(), loginData.isGuest());
            }else {
                // The market token exchange runs asynchronously. On success it overwrites
                // loginData's uid and token with the market values before caching it. The new
                // account takes the server's token and mid, and the gtoken request is made as
                // non-guest.
                GBaseApi.getToken(activity, loginData, new IRequestCallback<BasicResponse<GCMarketTokenModel>>() {
                    @Override
                    public void onSuccess(BasicResponse<GCMarketTokenModel> response) {

                        // A response whose token is empty counts as failure even when data is
                        // present.
                        if (response != null && response.data != null && !TextUtils.isEmpty(response.data.token)) {
                            loginData.setUid(response.data.market_uid);
                            loginData.setToken(response.data.market_token);
                            //缓存市场平台数据
                            GCUserInfoManager.get().setPlatUserInfo(loginData);
                            //缓存市场token
                            AccountInfo account = new AccountInfo();
                            account.setToken(response.data.token);
                            account.setMemberId(response.data.mid);
                            AccountManager.setAccount(account);

                            getGToken(account.getToken(), false);                         //获取GToken
                        }else {
                            handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败 : market >> token failed");
                        }
                    }

                    @Override
                    public void onFailed(BasicApiException e) {
                        handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败 : market >> token exception");
                    }

                    @Override
                    public void onCancel() {
                        handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败 : market >> token cancel");
                    }
                });
            }
            // Runs as soon as the platform reports success, before the asynchronous token and
            // ticket steps finish, so it is reached even if those steps fail later.
            GCAttributionReporter.loginComplete();
        } else {
            handleLoginFail(code, msg);
        }
    }


    @Override
    public void logoutCallBack(int code, String msg) {
        PlatformLogger.log("GCenterSdkLog-callback", "GCenterChannelLogoutCallBack  code:"+code  +"  msg:"+msg);
        // Stored state is cleared only on a successful logout, but both listeners receive every
        // logout code.
        if (code == GBaseCode.CODE_LOGOUT_SUCCESS){
            GCUserInfoManager.get().reset();

            //退出qbase登录
            AccountManager.setAccount(AccountInfo.EMPTY);
        }
        if (callBack != null){
            callBack.logoutCallBack(code ,msg);
        }

        if (platformListener != null){
            platformListener.onCallBack(code, msg);
        }
    }

    @Override
    public void exitCallBack(int code, String msg) {
        PlatformLogger.log("GCenterSdkLog-callback", "GCenterSDKExitCallBack  code:"+code  +"  msg:"+msg);
        if (callBack != null){
            callBack.exitCallBack(code ,msg);
        }
    }

    /**
     * Must be called before loginCallBack. A null act makes getGToken and getTicket fail
     * immediately through handleLoginFail.
     */
    public void init(Activity act, IGCCallBack callback, IBase1CallBack<String> listener){
        activity = act;
        callBack = callback;
        platformListener = listener;
    }

    public void getGToken(String token, boolean isGuest){
        if (activity == null){
            PlatformLogger.log("GCenterSdkLog-token", "getGToken Context 空异常 in getGToken");
            handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "Context 空异常 in getGToken");
            return;
        }
        GBaseApi.getGToken(activity, token, isGuest,new IRequestCallback<BasicResponse<GTokenModel>>() {
            @Override
            public void onSuccess(BasicResponse<GTokenModel> response) {

                // On success the gtoken is stored first. loadUserInfo is started and not awaited,
                // so the ticket request runs alongside the profile load.
                if (response != null && response.data != null){
                    PlatformLogger.log("GCenterSdkLog-token", "getGToken成功");
                    //成功
                    GCUserInfoManager.get().setGToken(response.data.g_token);
                    GCUserInfoManager.get().loadUserInfo();
                    getTicket(response.data.g_token);
                }else {
                    PlatformLogger.log("GCenterSdkLog-token", "getGToken 登录失败,gtoken获取为空");
                    //失败
                    handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败,gtoken获取为空");
                }
            }

            @Override
            public void onFailed(BasicApiException e) {
                // Error code 10001 clears the account and notifies only platformListener with
                // -10001. It does not go through handleLoginFail, so the IGCCallBack gets no login
                // result on this path.
                if (e.code == 10001){
                    PlatformLogger.log("GCenterSdkLog-token", "getGToken token 失效，请重新登录");
                    AccountManager.setAccount(AccountInfo.EMPTY);
                    if (platformListener != null){
                        platformListener.onCallBack(-10001, "token失效");
                    }
                }else {
                    PlatformLogger.log("GCenterSdkLog-token", "getGToken 登录失败,gtoken获取失败" + e);
                    handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败,gtoken获取失败");
                }
            }

            @Override
            public void onCancel() {
                PlatformLogger.log("GCenterSdkLog-token", "getGToken 登录失败,gtoken获取取消");
                handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录取消,gtoken获取取消");
            }
        });
    }

    private void getTicket(String gtoken) {
        if (activity == null){
            PlatformLogger.log("GCenterSdkLog-token", "getTicket 失败： Context 空异常 in getTicket");
            handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "Context 空异常 in getTicket");
            return;
        }
        // 无限号事件上报
        if (!GCmsConfigManager.get().isWlxConsumed() &&
                !TextUtils.isEmpty(GCmsConfigManager.get().getWlxAppId()) &&
                !TextUtils.isEmpty(GCmsConfigManager.get().getWlxSourceId())) {
            // The event is sent only when the WLX config is not yet consumed and both the app id
            // and the source id are non-empty. Nothing here marks it consumed.
            GBaseReport.reportWlxEvent("call", "10001", GCmsConfigManager.get().getWlxAppId(),
                    GCmsConfigManager.get().getWlxSourceId(), "", "");
        }
        GBaseApi.getTicket(activity, gtoken, new IRequestCallback<BasicResponse<GTicketModel>>() {
            @Override
            public void onSuccess(BasicResponse<GTicketModel> response) {
                if (response != null && response.data != null){
                    PlatformLogger.log("GCenterSdkLog-token", "getTicket 成功：" + response.data);
                    //成功
                    String ticket = GCQueryUtils.parse(response.data.url).getParam("ticket");
                    if (!TextUtils.isEmpty(ticket)){
                        GCUserInfoManager.get().setGTicket(ticket);
                        // The login flag is set only here, after the ticket is stored, so
                        // isLogin() stays false through the earlier steps of the chain.
                        GCUserInfoManager.get().setLogin(true);
                        GCUserInfo data = new GCUserInfo();
                        data.isGuest = AccountManager.getAccount().isGuest();
                        data.ticket = ticket;
                        PlatformLogger.log("GCenterSdkLog-token", "getTicket 成功：" + data.toString());
                        //成功
                        handleLoginSuccess(data);
                        if (platformListener != null){
                            platformListener.onCallBack(GBaseCode.CODE_LOGIN_SUCCESS, "登录成功");
                        }
                    }else {
                        PlatformLogger.log("GCenterSdkLog-token", "getTicket 成功： 登录失败,gticket获取为空");
                        //失败
                        handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败,gticket获取为空");
                    }
                }else {
                    PlatformLogger.log("GCenterSdkLog-token", "getTicket 成功： 登录失败,gticket获取为空");
                    //失败
                    handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败,gticket获取为空");
                }
            }

            @Override
            public void onFailed(BasicApiException e) {
                PlatformLogger.log("GCenterSdkLog-token", "getTicket 失败： 登录失败,gticket获取失败");
                handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录失败,gticket获取失败");
            }

            @Override
            public void onCancel() {
                PlatformLogger.log("GCenterSdkLog-token", "getTicket 失败： 登录取消,gticket获取取消");
                handleLoginFail(GBaseCode.CODE_LOGIN_FAILURE, "登录取消,gticket获取取消");
            }
        });
    }

    /**
     * Sends the IGCCallBack a null user info together with the given code and message, then
     * reports the message under err_msg.
     */
    private void handleLoginFail(int code, String msg){
        if (callBack != null){
            callBack.loginCallBack(code, msg, null);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("err_msg", msg);
        if (code == GBaseCode.CODE_LOGIN_FAILURE) {
            GBaseReport.reportGCSDKCommonEvent("gcenter_login", "cancel", hashMap);
        }else {
            GBaseReport.reportGCSDKCommonEvent("gcenter_login", "failure", hashMap);
        }
    }

    private void handleLoginSuccess(GCUserInfo userInfo){
        if (callBack != null){
            callBack.loginCallBack(GBaseCode.CODE_LOGIN_SUCCESS, "登录成功",userInfo);
        }
        // The push alias uses the member id that the earlier steps put into AccountManager.
        GCFunPushProxy.get().setAlias(App.getContext(), GCUserInfoManager.get().getMemberId());
        GBaseReport.reportAppEvent("gcenter_login", "success");
    }

    /**
     * Holder whose static field is created when the class is first initialised, which happens on
     * the first get() call or on direct access to Inner.
     */
    public static class Inner{
        private static GCPlatformCallBack sharedInstance = new GCPlatformCallBack();
    }

    public static GCPlatformCallBack get(){
        return GCPlatformCallBack.Inner.sharedInstance;
    }
}
