/*
 * Holds the logged-in user's state in one process-wide instance. The platform user, gtoken and
 * ticket come from the login chain, and the profile fields are filled by loadUserInfo from the
 * server. Token and member id are read from AccountManager, not stored here. Watchers registered
 * with addWatcher are called after each successful profile load.
 */
package com.quaveza.gcenter.base.manager;

import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.open.qbase.account.AccountManager;
import com.quaveza.gcenter.base.api.GBaseApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.bean.GCUserModel;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.platform.PlatformUserInfo;

import java.util.ArrayList;

public class GCUserInfoManager {

    /**
     * Holds no nulls and no duplicates, because addWatcher rejects both.
     */
    private ArrayList<IBase1CallBack<String>> notifyWatchers = new ArrayList<>();

    /**
     * Set while a profile request is in flight and cleared on success, failure or cancel.
     */
    private boolean isLoading = false;
    private boolean isLogin = false;
    private PlatformUserInfo platUserInfo = null;

    /**
     * Empty strings are the unset value for these fields, while phone starts as null and becomes
     * "" after reset.
     */
    private String gTicket = "";
    private String gToken = "";

    private String account = "";
    private String phone;
    private int coin = 0;

    private String nickName = "";
    private String avatar = "";
    private String cert_desc = "";
    private boolean isIdentify;
    private boolean isTeenOpen;

    private double money = 0;
    private boolean isSetPwd;

    private static class Inner{
        private static GCUserInfoManager sharedInstance = new GCUserInfoManager();
    }

    /**
     * Clears login, platform user, tokens and account fields. nickName, avatar, cert_desc,
     * isIdentify, money, isLoading and the watcher list are left as they are.
     */
    public void reset(){
        isLogin = false;
        platUserInfo = null;
        gTicket = "";
        gToken = "";

        account = "";
        coin = 0;
        phone = "";
        isSetPwd = false;
        isTeenOpen = false;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Returns false when no platform user is stored, for example after reset.
     */
    public boolean isPlatGuest(){
        return platUserInfo != null && platUserInfo.isGuest();
    }

    public String getGTicket() {
        return gTicket;
    }

    public String getGToken() {
        return gToken;
    }

    /**
     * Read live from AccountManager, so it follows whatever account the login chain last set.
     */
    public String getToken(){ return AccountManager.getToken();}

    public boolean isTeenOpen() {
        return isTeenOpen;
    }

    public PlatformUserInfo getPlatUserInfo() {
        return platUserInfo;
    }

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public int getCoin() {
        return coin;
    }

    public String getMemberId(){
        return AccountManager.getMemberId();
    }

    public boolean isSetPwd() {
        return isSetPwd;
    }

    public boolean isIdentify() {
        return isIdentify;
    }

    public void setGToken(String gToken) {
        this.gToken = gToken;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setGTicket(String gTicket) {
        this.gTicket = gTicket;
    }

    public void setPlatUserInfo(PlatformUserInfo platUserInfo) {
        this.platUserInfo = platUserInfo;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSetPwd(boolean setPwd) {
        isSetPwd = setPwd;
    }

    public static GCUserInfoManager get(){
        return GCUserInfoManager.Inner.sharedInstance;
    }

    /**
     * A call made while a request is in flight returns at once and is not queued, so only the
     * first of overlapping calls fetches. The request uses the application context, not an
     * activity.
     */
    public void loadUserInfo(){
        if (isLoading){
            return;
        }
        isLoading = true;
        GBaseApi.loadUserInfo(App.getContext(), new IRequestCallback<BasicResponse<GCUserModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCUserModel> response) {
                isLoading = false;
                if (response != null && response.data != null){
                    GCUserModel model = response.data;
                    coin = model.coin;
                    money = model.money;
                    nickName = model.nickname;
                    avatar = model.avatar;
                    phone = model.telephone;
                    cert_desc = model.certification_desc;
                    // Only the exact string "1" counts as true, so null or any other value gives
                    // false.
                    isIdentify = TextUtils.equals("1", model.cert_status);
                    isTeenOpen = TextUtils.equals("1", model.teen_mode_status);
                    account = model.account;
                    isSetPwd = model.is_pwd_set;
                    // Watchers are called only after a successful load with data. A failure or
                    // cancel leaves the old values and notifies no one.
                    notifyWatcher();
                }
            }

            @Override
            public void onFailed(BasicApiException e) {
                isLoading = false;
            }

            @Override
            public void onCancel() {
                isLoading = false;
            }
        });
    }

    /**
     * Each watcher gets the same (0, "") with no profile data, so it must read the new values
     * through the getters.
     */
    private void notifyWatcher(){
        for (IBase1CallBack<String> watcher : notifyWatchers) {
            if (watcher != null){
                watcher.onCallBack(0, "");
            }
        }
    }

    public void addWatcher(IBase1CallBack<String> watcher){
        // Duplicates are detected with equals() through contains().
        if(watcher != null && !notifyWatchers.contains(watcher)){
            notifyWatchers.add(watcher);
        }
    }

    public void removeWatcher(IBase1CallBack<String> watcher){
        // Removing a watcher that was never added leaves the list unchanged.
        notifyWatchers.remove(watcher);
    }
}
