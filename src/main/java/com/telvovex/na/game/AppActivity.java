/*
 * Bridges a Cocos2d-x JavaScript game to GCenterSDK through static methods that take their
 * requests as JSON strings and reply by evaluating JavaScript statements on the GL thread through
 * callNativeFunc. init must run before the other methods, because most of them dereference the
 * activity it stores in m_pkActivity. SDK and view work is posted to the UI thread, and any text
 * placed inside a reply's single-quoted literal first passes through escapeJsString. Shared static
 * state holds the current banner, the insert dialog, the reward-video completion flag and the last
 * download push id. Other helpers read device identifiers, network addresses and package data, and
 * forward activity lifecycle and permission events to the SDK.
 */
package com.telvovex.na.game;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.telvovex.na.game.downloader.UpdateManager;
import com.norvarel.qukan.a.d_2;
import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.base.utils.GCViewTools;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCGpsEntity;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.impl.AdBannerCallBackAdapter;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.model.WebPageOption;
import com.quaveza.gcenter.sdk.share.GCPic;
import com.quaveza.gcenter.sdk.share.GCShareObj;
import com.quaveza.gcenter.sdk.view.BannerAdView;
import com.quaveza.gcenter.sdk.view.GCenterAlterDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity {

    /**
     * Request code used by all three permission requests in checkStatePermission, so their results
     * cannot be told apart by code when they reach onRequestPermissionsResult.
     */
    public final static int PERMISSIONS_REQUEST_STORAGE=1;

    /**
     * Reward-video completion flag: playVideo clears it before showing, onAdComplete sets it, and
     * onAdClose reads it to report 1 or 0. Being static, it is shared by every video request.
     */
    private  static boolean videoplayend = true;
    /**
     * The single callback given to the SDK in init; it turns login, logout and exit events into
     * calls on the JavaScript NativeManager and runs on whatever thread the SDK uses, while
     * callNativeFunc moves the script to the GL thread.
     */
    private static IGCCallBack gCenterSDKCallBack = new IGCCallBack() {
        @Override
        public void initCallBack(int state, String msg) {
                // The init result is only logged; nothing is sent to JavaScript, so the script
                // side learns of a failed init only through later calls.
                if (state == GBaseCode.CODE_INIT_SUCCESS) {
                    Log.e("初始化成功", "initCallBack");
                } else {
                    Log.e("初始化失败", "initCallBack");
                }
        }

        // Hides the splash ad first on every login result, success or not, then reports the
        // outcome to sdkLoginBack as an escaped JSON string.
        @Override
        public void loginCallBack(int state, String msg, GCUserInfo userInfo) {
            //隐藏启动广告界面
            GCenterSDK.getInstance().hideSplashAd();

            Log.e("sdk 登录返回",  msg);
            try {
                // If any put throws JSONException, the catch below swallows it and sdkLoginBack is
                // never called for this login.
                JSONObject mJsonObj = new JSONObject();
                mJsonObj.put("code", state);
                mJsonObj.put("msg", msg);

                // State 3000 sends the account to sdkLoginBack; other states send it empty.
                if (state == GBaseCode.CODE_LOGIN_SUCCESS) {
                    String ljffw_type = userInfo.platform;
                    String ljffw_userid = userInfo.ticket;
                    String ljffw_appid = userInfo.appId;
                    int acType=1;//是否是游客  1 是游客  2 不是游客
                    if(userInfo.isGuest){
                        acType=1;
                    }else{
                        acType=2;
                    }
                    Log.e("是否是游客:", "xxx" + userInfo.isGuest);
                    mJsonObj.put("platform", ljffw_type);
                    mJsonObj.put("ticket", ljffw_userid);
                    mJsonObj.put("appId", ljffw_appid);
                    mJsonObj.put("SDKAcType", acType);
                    mJsonObj.put("LoginType",1);
                    // OpenId repeats the ticket value, so the script side gets the same string
                    // under both keys.
                    mJsonObj.put("OpenId", ljffw_userid);
                }else {
                    mJsonObj.put("platform", "");
                    mJsonObj.put("ticket", "");
                    mJsonObj.put("appId", "");
                    // The failure object sends SDKAcType as the string "1", where success sends an
                    // int, and it has no LoginType or OpenId keys, so script code must not assume
                    // either is present.
                    mJsonObj.put("SDKAcType", "1");
                }

                // escapeJsString keeps quotes or line breaks in msg or ticket from ending the
                // single-quoted argument early.
                callNativeFunc("cc.torbebex.NativeManager.sdkLoginBack('" + escapeJsString(mJsonObj.toString()) + "');");
            } catch (JSONException e) {

            }
        }

        // Only a successful logout reaches JavaScript; CODE_NO_INIT and every other state are
        // dropped without any callback.
        @Override
        public void logoutCallBack(int state, String msg) {
                if (state == GBaseCode.CODE_NO_INIT) {
                } else if (state == GBaseCode.CODE_LOGOUT_SUCCESS) {
                    callNativeFunc("cc.torbebex.NativeManager.sdkLogOutBack()");
                }
        }

        // Only a successful exit closes the app; a cancelled exit dialog leaves it running.
        @Override
        public void exitCallBack(int state, String msg) {
                if (state == GBaseCode.CODE_EXIT_SUCCESS) {
                    GCenterSDK.getInstance().closeApp();
                }
        }
    };

    /**
     * Host activity set by init; every UI-thread and GL-thread post goes through it, so calls made
     * before init throw NullPointerException.
     */
    private static Cocos2dxActivity m_pkActivity = null;
    /**
     * The one banner the class tracks; loadBanner replaces it and closeBanner clears it, both on
     * the UI thread.
     */
    private static BannerAdView bannerAdView=null;
    /**
     * The interstitial dialog made by loadInteractionAd; its button listeners and closeInsertAd
     * reset it to null.
     */
    private static GCenterAlterDialog exitDialog=null;

    private static int defaultBannerPosition = 2562;
    /**
     * Push id of the latest download request, written by startDownLoad only after all four JSON
     * fields parse.
     */
    public static int PushID = 0;

    /**
     * Stores the activity before initialising the SDK, because callbacks and later calls depend on
     * m_pkActivity. Then it gives the GL surface focus and sets up UpdateManager with this
     * package's name.
     */
    public static void init(Cocos2dxActivity activity) {
        Log.e("初始化","趣头条初始化");
        m_pkActivity = activity;

        GCenterSDK.getInstance().init(m_pkActivity, gCenterSDKCallBack);
        Log.e("展示开屏", "showSplashAd");
        m_pkActivity.getGLSurfaceView().requestFocus();
        UpdateManager.getInstance().init(m_pkActivity,m_pkActivity.getPackageName());
    }

    /**
     * Returns JSON with the SDK's version code and name plus a fixed customVersion of 2.0.0, or an
     * empty string if building the JSON throws.
     */
    public static String getSdkVersion(){

        int versionCode = GCenterSDK.getInstance().getSdkVersionCode();
        String versionName = GCenterSDK.getInstance().getSdkVersionName();
        JSONObject mJsonObj;
        String retString = "";
        try {
            mJsonObj = new JSONObject();
            mJsonObj.put("versionCode", versionCode);
            mJsonObj.put("versionName", versionName);
            mJsonObj.put("customVersion", "2.0.0");
            retString = mJsonObj.toString();
        }catch (JSONException e){

        }
        return retString;
    }

    /**
     * Starts the SDK login on the UI thread; the result comes back asynchronously through
     * loginCallBack, not as a return value.
     */
    public static void sdkLogin(final String str) {
        Log.e("AppActivity.sdkLogin", "not need params");
        m_pkActivity.runOnUiThread(new Runnable() {
            public void run() {
                GCenterSDK.getInstance().login();
            }
        });
    }

    /**
     * The outcome arrives through logoutCallBack, which notifies JavaScript only on success.
     */
    public static void logout() {

      m_pkActivity.runOnUiThread(new Runnable() {
          public void run() {
              GCenterSDK.getInstance().logout();
          }
      });
    }

    /**
     * Entry point for payment: moves the work to the UI thread, where payOnUI parses the request
     * and opens the SDK's pay flow.
     */
    public static void ChannelPayReq(final String params)
    {
        Log.e("AppActivitypay","ChannelPayReq");
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payOnUI(params);
            }
        });
    }
    /**
     * Needs money (int), openId, notifyUrl and ext, where ext is itself a JSON string holding
     * orderNo. Any missing or mistyped field logs and returns, with no result sent to JavaScript.
     * It does not change threads itself, so direct callers must already be on the UI thread.
     */
    public static void payOnUI(final String params){
        Log.e("payOnUI", params);
        int money;
        String openId;
        String notifyUrl;
        String orderNo;
        try {

            JSONObject joMsg = new JSONObject(params);
            money = joMsg.getInt("money");
            openId = joMsg.getString("openId");
            notifyUrl = joMsg.getString("notifyUrl");
            String ext = joMsg.getString("ext");
            JSONObject extJson= new JSONObject(ext);
            orderNo = extJson.getString("orderNo");
        } catch (JSONException e) {
            Log.e("参数有误", e.getMessage());
            return;
        }
        Log.e("AAAAApayInfo:", "money=" + money + "---openId=" + openId + "----orderId=" + orderNo);
        GCPayInfo payInfo = new GCPayInfo();
        payInfo.setAmount(money);
        payInfo.setOpenId(openId);
        payInfo.setNoticeUrl(notifyUrl);

        // The same order number goes under both the orderId and orderNo extras.
        payInfo.addExtra("orderId", orderNo);
        payInfo.addExtra("orderNo", orderNo);
        GCenterSDK.getInstance().pay(m_pkActivity, payInfo, new IPayCallBack() {
            // Only the message s is forwarded to QttPayResult; the numeric result code i is
            // dropped, so the script must read the outcome from the text.
            @Override
            public void payResult(int i, String s) {
                Log.d("支付结果 : ", s);
                String retString = escapeJsString(s) + "');";
                String str = "cc.torbebex.NativeManager.QttPayResult('";
                str = str + retString;
                callNativeFunc(str);
            }
        });

    }

    /**
     * Moves sharing to the UI thread; shareOnUI does the parsing and the SDK call.
     */
    public static void ChannelShare(final String shareStr) {
        Log.e("ChannelShare", shareStr);
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               shareOnUI(shareStr);
            }
        });
    }

    /**
     * Required keys are index, target, type, title, desc, iconUrl, link and Ext (capital E), a
     * JSON string with activity_id and button_index; imgUrl is also needed when type is 0. A parse
     * failure returns silently, so JavaScript gets no QttShareResult.
     */
    public static void shareOnUI(String shareJson) {

        String index="";
        GCShareObj shareObj=null;
        try {
            JSONObject objShare = new JSONObject(shareJson);
            index = objShare.getString("index");
            int target = objShare.getInt("target");
            int type = objShare.getInt("type");
            shareObj = new GCShareObj(type);
            // Only type 0 attaches a picture, and always exactly one.
            if (type==0){
                ArrayList<GCPic> gcPics = new ArrayList<>();
                String imgUrl = objShare.getString("imgUrl");

                if(imgUrl.startsWith("http")){
                    gcPics.add(new GCPic(imgUrl));
                }else {
                    gcPics.add(new GCPic(new File(imgUrl)));
                }
                shareObj.pics = gcPics;
            }
            shareObj.title = objShare.getString("title");
            shareObj.desc = objShare.getString("desc");
            shareObj.iconUrl = objShare.getString("iconUrl");
            shareObj.link = objShare.getString("link");
            shareObj.target = target;
            String ext = objShare.getString("Ext");
            JSONObject extJson= new JSONObject(ext);
            HashMap<String, String> extraMap = new HashMap<>();
            extraMap.put("activity_id", extJson.getString("activity_id"));
            extraMap.put("button_index", extJson.getString("button_index"));
            shareObj.extraMap = extraMap;

            HashMap<String, String> linkMap = new HashMap<>();
            // linkMap is always set to an empty map.
            shareObj.linkMap = linkMap;
        } catch (JSONException e) {
            return;
        }

        Log.e("shareOnUI", shareJson);
        // Success and error both call QttShareResult with just the message; the index and code
        // values are not passed on.
        GCenterSDK.getInstance().share(m_pkActivity, shareObj, index, new IShareCallBack() {
            @Override
            public void shareResult(int index, int code, String msg) {
                Log.d("分享成功 ", msg);
                callNativeFunc("cc.torbebex.NativeManager.QttShareResult('" + escapeJsString(msg) + "');");
            }

            @Override
            public void shareError(int code, String msg) {
                Log.d("分享失败 ", msg);
                callNativeFunc("cc.torbebex.NativeManager.QttShareResult('" + escapeJsString(msg) + "');");
            }
        });

    }

    /**
     * Opens the SDK's withdraw page on the UI thread.
     */
    public static void DrawCash(final String s) {
      m_pkActivity.runOnUiThread(new Runnable() {
          public void run() {
              GCenterSDK.getInstance().openWithDrawPage();
          }
      });
    }
    /**
     * Opens the SDK's feedback page on the UI thread.
     */
    public static void openFeedBack() {

      m_pkActivity.runOnUiThread(new Runnable() {
          public void run() {
              GCenterSDK.getInstance().openFeedBackPage();
          }
      });
    }


    /**
     * Shows the SDK's teenager-protection screen on the UI thread.
     */
    public static void showTeenagerProtect() {
        m_pkActivity.runOnUiThread(new Runnable() {
            public void run() {
                GCenterSDK.getInstance().showTeenagerProtect();
            }
        });
    }
    //AdType: 1  播放激励视频广告
    //		2  展示开屏广告
    //		3  加载banner广告
    //		4  加载插屏广告
    public static void lookAd(final String AdJson){

        // AdId and AdType are required for every type; a missing key is logged and the request
        // dropped without any reply to JavaScript.
        int adType;
        String AdId;
        try {
            JSONObject objAd = new JSONObject(AdJson);
            AdId = objAd.getString("AdId");
            adType =objAd.getInt("AdType");
             Log.e("看广告1", "adid = " + AdId + "  adType = " + adType);
            // Type 1 also requires visible; a missing visible throws JSONException and ends the
            // request here.
            if (1 == adType) {
                boolean visible = objAd.getBoolean("visible");
                playVideo(AdId,visible);
            }
            else if (2 == adType) {
                showSplashAd();
            }
            else if (3 == adType) {
                // For a banner, pos, cpos and offset are optional, defaulting to
                // defaultBannerPosition, 1 and 0. With visible false nothing happens, and an
                // existing banner stays until closeBanner runs.
                boolean visible = objAd.getBoolean("visible");
                int pos=defaultBannerPosition;
                if(objAd.has("pos")) {
                    pos = objAd.getInt("pos");
                }
                int cpos=1;
                if(objAd.has("cpos")) {
                    cpos = objAd.getInt("cpos");
                }
                int offset =0;
                if(objAd.has("offset")){
                    offset = objAd.getInt("offset");
                }
                if (visible) {
                    loadBanner(AdId,pos,cpos,offset,true);
                }
            }
            else if (4 == adType) {
                loadInteractionAd();
            }
        } catch (JSONException e) {
            Log.e("AppActivity.lookAd","Parse lookAd jsonstr error");
            return;
        }
    }

    /**
     * 播放视频
     * @param index
     */
    public static void playVideo(final String index, boolean visible) {
        // A false visible returns before the flag reset or any SDK call, so no lookAdRes is sent
        // for it.
        if(!visible){
            return;
        }
        Log.e("playVideo",index);
        // Cleared on the calling thread before the UI post, so a close that arrives without
        // onAdComplete reports 0.
        videoplayend = false;
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final RewardVideoOption rewardOptions = new RewardVideoOption();
                rewardOptions.index = index;
                GCenterSDK.getInstance().showRewardVideoAd(m_pkActivity, rewardOptions, new AdRewardVideoCallBackAdapter() {
                    @Override
                    public void onAdLoadStart() {
                        super.onAdLoadStart();
                    }

                    @Override
                    public void onAdLoadSuccess() {
                        super.onAdLoadSuccess();
                    }

                    // Load failure sends 0 to lookAdRes, the same code an early close sends, so
                    // the script cannot tell them apart. These results go to
                    // cc["douzi"].NativeManager, not the torbebex namespace the other callbacks
                    // use.
                    @Override
                    public void onAdLoadFailure(String s) {
                        super.onAdLoadFailure(s);
                        Log.e("广告加载失败", "onAdLoadFailure");
                        callNativeFunc("cc[\"douzi\"].NativeManager.lookAdRes('0');");
                    }

                    @Override
                    public void onAdShow() {
                        super.onAdShow();
                    }

                    // Reports 1 only if onAdComplete ran before the close for this video;
                    // otherwise 0.
                    @Override
                    public void onAdClose() {
                        super.onAdClose();
                        Log.e("广告关闭", "onAdClose");
                        //广告播放进度是否完整 1完整 0没播放完
                        callNativeFunc("cc[\"douzi\"].NativeManager.lookAdRes('" + (videoplayend ? 1 : 0) + "');");
                    }

                    // A playback error sends 2.
                    @Override
                    public void onAdError(String s) {
                        super.onAdError(s);
                        Log.e("广告播放出错", "onAdError");
                        callNativeFunc("cc[\"douzi\"].NativeManager.lookAdRes('2');");
                    }

                    // Only marks completion; the reward result is sent later, when the ad closes.
                    @Override
                    public void onAdComplete() {
                        super.onAdComplete();
                        videoplayend = true;
                        Log.e("广告播放完成", "onAdComplete");
                    }
                });
            }
        });
    }
    /**
     * Builds the banner on the UI thread. The callback adapter only logs, so JavaScript hears
     * nothing about banner load, click or failure.
     */
    public static void loadBanner(final String index,final int pos,final int cpos,final int offset ,final boolean closeAble){

        Log.e("Banner 广告", "===" + index + "--" + pos + "---" + cpos + "---" + offset + "---" + closeAble);
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                BannerAdView.Options options = new BannerAdView.Options();
                // Only pos 0 maps to POSITION_BOTTOM. Any other value maps to POSITION_TOP,
                // including the default of 2562 that lookAd passes when "pos" is absent.
                options.bannerPosition = (pos==0)?BannerAdView.POSITION_BOTTOM:BannerAdView.POSITION_TOP;
                options.closeAble = closeAble;
                // cpos 0 gives close-button position 1; any other value, including the default 1
                // from lookAd, gives 2.
                options.closeBtPosition = (cpos==0)?1:2;
                options.offset = offset;
                options.index = index;

                AdBannerCallBackAdapter bannerCallBack = new AdBannerCallBackAdapter(){
                    @Override
                    public void onAdLoadStart() {
                        super.onAdLoadStart();
                        Log.e("开始加载banner", "aaa");
                    }

                    @Override
                    public void onAdLoadSuccess() {
                        super.onAdLoadSuccess();
                        Log.e("加载banner成功", "aaa");
                    }

                    @Override
                    public void onAdLoadFailure(String s) {
                        super.onAdLoadFailure(s);
                        Log.e("加载banner失败", "aaa");
                    }

                    @Override
                    public void onAdClick() {
                        super.onAdClick();
                        Log.e("banner点击", "aaa");
                    }

                    @Override
                    public void onADExposed() {
                        super.onADExposed();
                        Log.e("banner显示", "aaa");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        Log.e("banner失败", "aaa");
                    }
                };
                // Detaches the banner shown before and replaces the reference, which closeBanner
                // later detaches.
                if (null != bannerAdView) {
                    bannerAdView.detachFromActivity();
                }
                bannerAdView = new BannerAdView(m_pkActivity, options, bannerCallBack);
                bannerAdView.attachToActivity(m_pkActivity);
            }
        });
    }
    /**
     * Clears the reference after detaching, so the next loadBanner does not try to detach the same
     * view again.
     */
    public static void closeBanner(){
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(null != bannerAdView){
                    bannerAdView.detachFromActivity();
                }
                bannerAdView = null;
            }
        });
    }

    //显示开屏广告
    private static void showSplashAd() {
        // Reached only through lookAd type 2; the listener only logs show and hide, and
        // loginCallBack hides the splash when login returns.
        Log.e("aaaaaaaaaaa", "bbbbbbbbb");
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IGCViewStateListener igcViewStateListener =new IGCViewStateListener(){
                    @Override
                    public void show(View view, String s) {
                        Log.e("显示开屏广告","showSplashAd");
                    }

                    @Override
                    public void hide(View view, String s) {
                       Log.e("关闭开屏广告","showSplashAd");
                    }
                };
                GCenterSDK.getInstance().showSplashAd(m_pkActivity, igcViewStateListener);
            }
        });
    }
    //加载插屏广告
    private static void loadInteractionAd() {

        // Builds and shows the dialog on the UI thread; both buttons close it and clear
        // exitDialog, and closeInsertAd can close it from outside.
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                GCenterAlterDialog.Options options = new GCenterAlterDialog.Options();
                options.message ="插屏广告测试";
                options.cancelText = "取消";
                options.confirmText = "确定";
                options.cancelable = true;
                options.canceledOnTouchOutside = true;
                // cancelDialogSafe closes the dialog the SDK passes in, and clearing exitDialog
                // stops closeInsertAd from cancelling it again.
                options.cancelClickListener = new GCenterAlterDialog.OnClickListener(){
                    @Override
                    public void onClick(d_2 dialog, View v) {
                        Log.e("关闭贴片", "cancelClickListener");
                        GCViewTools.cancelDialogSafe(dialog);
                        if (exitDialog != null) {
                            exitDialog = null;
                        }
                    }
                };
                options.confirmClickListener = new GCenterAlterDialog.OnClickListener(){
                    @Override
                    public void onClick(d_2 dialog, View v) {
                        Log.e("贴片取消", "confirmClickListener");
                        GCViewTools.cancelDialogSafe(dialog);
                        if (exitDialog != null) {
                            exitDialog = null;
                        }
                    }
                };
                // Each call makes a new dialog and overwrites the stored reference.
                exitDialog = new GCenterAlterDialog(m_pkActivity, options);
                exitDialog.showReal(m_pkActivity);
            }
        });
    }
    /**
     * Cancels the stored dialog, if any, on the UI thread, then clears the reference.
     */
    public static void closeInsertAd(){
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != exitDialog) {
                    exitDialog.cancel();
                }

                exitDialog = null;
            }
        });
    }

    /**
     * Parses on the UI thread; type, id, vip, name and time are required, and a missing one is
     * logged and nothing is reported.
     */
    public static void reportData(final String reportJson) {

        Log.e("AppActivity.reportData", reportJson);
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    try {
                        JSONObject mJsonObj = new JSONObject(reportJson);
                        String typeStr = mJsonObj.getString("type");
                        String roleId = mJsonObj.getString("id");
                        String vip = mJsonObj.getString("vip");
                        String roleName = mJsonObj.getString("name");
                        String roleCreateTime = mJsonObj.getString("time");
                        // ext is optional and defaults to an empty extension string.
                        String extension="";
                        if(mJsonObj.has("ext")){
                             extension= mJsonObj.getString("ext");
                        }
                        // Renames the game's event names to the SDK's; for example
                        // {"type":"login"} is reported as role_login. Matching is case-sensitive,
                        // and an unmatched type such as "logout" is passed through unchanged.
                        if(typeStr.equals("load")){
                            typeStr ="load_start";
                        }else if(typeStr.equals("ready")){
                            typeStr ="load_finish";
                        }else if(typeStr.equals("REGISTER")){
                            typeStr ="user_create";
                        }
                        else if(typeStr.equals("login")){
                            typeStr ="role_login";
                        }else if(typeStr.equals("userInfo")){
                            typeStr ="role_info";
                        }else if(typeStr.equals("start")){
                            typeStr ="role_loaded";
                        }

                        // vip fills both the role level and the VIP level; the server id is fixed
                        // at "1" and the sect, server-name and level-up fields are empty.
                        GCReportInfo gcReportInfo = new GCReportInfo.Builder()
                                .setInfoType(typeStr)
                                .setRoleID(roleId)
                                .setRoleLevel(vip)
                                .setVipLevel(vip)
                                .setRoleName(roleName)
                                .setSectID("")
                                .setSectName("")
                                .setServerID("1")
                                .setServerName("")
                                .setRoleLevelUpTime("")
                                .setRoleCreateTime(roleCreateTime)
                                .setExtension(extension)
                                .build();
                        GCenterSDK.getInstance().reportInfo(gcReportInfo);
                        // A REGISTER event sends two reports in order, user_create and then
                        // role_create, with the same role fields.
                        if(typeStr.equals("user_create")){
                            gcReportInfo = new GCReportInfo.Builder()
                                .setInfoType("role_create")
                                .setRoleID(roleId)
                                .setRoleLevel(vip)
                                .setVipLevel(vip)
                                .setRoleName(roleName)
                                .setSectID("")
                                .setSectName("")
                                .setServerID("1")
                                .setServerName("")
                                .setRoleLevelUpTime("")
                                .setRoleCreateTime(roleCreateTime)
                                .setExtension(extension)
                                .build();
                            GCenterSDK.getInstance().reportInfo(gcReportInfo);

                        }
                    }catch(JSONException e){
                        Log.e("reportdata excption", e.getMessage());
                    }
            }
        });
    }

    /**
     * Moves to the UI thread; openWebPageOnUI parses url, orientation, engine and mode, all
     * required.
     */
    public static void openWebPage(final String json) {
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openWebPageOnUI(json);
            }
        });

    }

    /**
     * A JSON error is swallowed, so a bad request opens no page and sends nothing back.
     */
    private static void openWebPageOnUI(String json) {
        try {
            JSONObject objMsg = new JSONObject(json);
            String url = objMsg.getString("url");
            int screenOrientation = objMsg.getInt("orientation");
            int engine = objMsg.getInt("engine");
            int mode = objMsg.getInt("mode");
            final WebPageOption options = new WebPageOption();
            options.url = url;
            options.screenOrientation = screenOrientation;
            options.engine = engine;
            options.mode = mode;
            m_pkActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GCenterSDK.getInstance().openWebPage(m_pkActivity, options);
                }
            });
        }catch (JSONException e){

        }

    }
    /**
     * Falls back in order: Wi-Fi MAC, then IMEI, then a random UUID. The UUID is made fresh on
     * each call, so when both sources are empty the result changes every time.
     */
    public static String getMacID() {
        String macId = getDeviceId();
        if (macId.length() > 0) {
            return macId;
        }
        macId = getIMEI();
        if (macId.length() > 0) {
            return macId;
        }

        if (macId.length() <= 0) {
            // Reached only when both earlier sources returned empty strings.
            macId = UUID.randomUUID().toString();
        }

        return macId;
    }

    /**
     * Returns the Wi-Fi MAC address as text, or an empty string when there is no connection info,
     * the address is null, or reading it throws.
     */
    public static String getDeviceId() {
        WifiManager wifiManager = (WifiManager) m_pkActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info != null) {
            try {
                String mac = info.getMacAddress();
                Log.d("mac", "mac:" + mac);
                // Android reports 02:00:00:00:00:00 in place of the real address on newer
                // versions, so the interface list is tried instead; if that also comes back empty,
                // the placeholder itself is returned.
                if (mac != null && TextUtils.equals(mac, "02:00:00:00:00:00")) {
                    String macAdress = getMacAddress();
                    Log.d("mac", "temp:" + macAdress);
                    if (!TextUtils.isEmpty(macAdress)) {
                        mac = macAdress;
                    }
                }
                return mac == null ? "" : mac;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns the telephony device id, or an empty string when it is unavailable, when the
     * permission is missing on API 23 and up, or when the call throws.
     */
    public static String getIMEI()
    {
        String _imei = "";
        try {
            //获取IMEI号
            TelephonyManager tm = (TelephonyManager) m_pkActivity.getSystemService(Context.TELEPHONY_SERVICE);

            String _imeiTmp = "";

            Log.e("getimei111", "2");
            // From API 23, READ_PHONE_STATE is a runtime permission; without it the id is never
            // read and the result stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(m_pkActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    _imeiTmp = tm.getDeviceId();
                    Log.e("getimei111", "5---" + _imeiTmp);
                    if (_imeiTmp != null) {
                        _imei = _imeiTmp;
                    }
                    Log.i("getImei 1", _imeiTmp);
                }
            }
            else
            {
                //非MarshMallow版本直接运行
                _imeiTmp = tm.getDeviceId();
                Log.e("getimei111", "7");
                if (_imeiTmp != null) {
                    _imei = _imeiTmp;
                }
                Log.i("getImei 3", _imeiTmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (_imei == null) {
            Log.i("getImei 4", "_imei==null");
            _imei = getAndroidID();
        }
        return _imei;
    }
    /**
     * Walks every network interface and returns the formatted address of the one named wlan0.
     * Other interfaces are logged and skipped, and the result is an empty string when there is no
     * wlan0 or the listing throws.
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }
                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter prints a negative byte as its unsigned value, so bytes {0x00,
                    // 0x1A, 0xAB} build "00:1A:AB:".
                    macBuilder.append(String.format("%02X:", b));
                }

                // Removes the trailing colon, turning "00:1A:AB:" into "00:1A:AB".
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                String macAddress = macBuilder.toString();
                Log.d("mac", "interfaceName=" + nif.getName() + ", mac=" + macAddress);

                if (TextUtils.equals(nif.getName(), "wlan0")) {
                    return macAddress;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the Settings.Secure ANDROID_ID, or an empty string when it is null or the lookup
     * throws.
     */
    public static String getAndroidID() {

        String androidId = "";
        try {
           androidId = Settings.Secure.getString(m_pkActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                return androidId;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Passes the URL to the SDK on the UI thread.
     */
    public static void openQrGame(final String gameUrl){
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GCenterSDK.getInstance().openQrGame(gameUrl);
            }
        });
    }

    /**
     * 在GL线程执行一段js代码
     * @param script 要执行的js语句
     */
    private static void callNativeFunc(final String script) {
        // JavaScript must run on the GL thread where the Cocos2d-x engine evaluates scripts, so
        // every reply to the game is queued there; callers must escape any text they put inside
        // quotes in script.
        m_pkActivity.runOnGLThread(new Runnable() {
            public void run() {
                Log.i("callNativeFunc",script);
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * 转义为js字符串字面量内容
     */
    private static String escapeJsString(String value) {
        // String.valueOf turns a null value into the text null instead of throwing.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    //退出时调用
    public static void onBackPressed() {
        // On the UI thread, asks the SDK for its exit flow and then passes the back press on; a
        // confirmed exit ends in exitCallBack closing the app.
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //弹出退出游戏窗口
                GCenterSDK.getInstance().exitGame();
                GCenterSDK.getInstance().onBackPressed();
            }
        });
    }

    //Activity 生命周期
    public static void onStart() {

        // Each lifecycle method passes its event straight to the SDK's method of the same name.
        GCenterSDK.getInstance().onStart();
    }

    public static void onResume() {
        // Resumes the GL surface as well as the SDK, so rendering restarts along with SDK state.
        m_pkActivity.getGLSurfaceView().onResume();
        GCenterSDK.getInstance().onResume();
    }

    public static void onPause() {

        GCenterSDK.getInstance().onPause();
    }

    public static void onStop() {

        GCenterSDK.getInstance().onStop();
    }

    public static void onRestart() {
        GCenterSDK.getInstance().onRestart();
    }

    public static void onNewIntent(Intent intent) {
        GCenterSDK.getInstance().onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        GCenterSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle bundle) {

        GCenterSDK.getInstance().onSaveInstanceState(bundle);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        GCenterSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public static void onDestroy() {

        GCenterSDK.getInstance().onDestroy();
    }

    //requestPermissions 回调
    public static void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults) {

        // Permission results, including those from checkStatePermission, reach the SDK through
        // this method.
        GCenterSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Needs packageName, appVersion, downloadUrl and PushID; a missing field logs and starts
     * nothing.
     */
    public static void startDownLoad(final String strjson)
    {
        Log.e("AppActivity","startDownLoad");
        // Permission requests are asynchronous, so the download is queued without waiting for the
        // user's answer.
        checkStatePermission();
        try {
            final JSONObject objDownload = new JSONObject(strjson);
            final String packageName = objDownload.getString("packageName");
            final String appVersion = objDownload.getString("appVersion");
            final String downloadUrl = objDownload.getString("downloadUrl");
            // The GL-thread task uses the id taken now, not the static field a later call rewrites.
            final int pushId = objDownload.getInt("PushID");
            // Set only after every field parsed, so a failed request leaves the earlier PushID in
            // place.
            PushID = pushId;
            m_pkActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    UpdateManager.startDownLoad(packageName,appVersion,downloadUrl,"",pushId);
                }
            });
        } catch (JSONException e) {
            Log.e("startDownLoad.error", e.getMessage());
        }
    }

    /**
     * Asks separately for write storage, phone state (API 23 and up only) and read storage, each
     * only if not already granted, and all with request code PERMISSIONS_REQUEST_STORAGE.
     */
    public static void checkStatePermission()
    {
        int state_permission = ContextCompat.checkSelfPermission(m_pkActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (state_permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(m_pkActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int phone = ContextCompat.checkSelfPermission(m_pkActivity, Manifest.permission.READ_PHONE_STATE);
            if (phone != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(m_pkActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSIONS_REQUEST_STORAGE);
            }
        }
        int state_permission1 = ContextCompat.checkSelfPermission(m_pkActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (state_permission1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(m_pkActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
        }
    }

    /**
     * Looks only at activities in the launcher category, so an installed package with no launcher
     * activity is reported as not installed.
     */
    public static boolean isAppInstalled(String packageName)
    {
        PackageManager pm = m_pkActivity.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> list = pm.queryIntentActivities(intent, 1);
        for (int i = 0; i < list.size(); ++i)
        {
            ResolveInfo info = list.get(i);

            if (info.activityInfo.packageName.equals(packageName))
            {
                return true;
            }
        }
        return false;
    }

    public static void startAppByPackName(String packageName)
    {
        // Does nothing when no launcher activity is found for the package.
        Intent appOpenIntent = getAppOpenIntentByPackageName(packageName);
        if (appOpenIntent != null) {
            m_pkActivity.startActivity(appOpenIntent);
        }
    }

    /**
     * Returns an intent aimed at the first launcher activity of packageName, or null if there is
     * none. The query intent is reused, so the result carries NEW_TASK and RESET_TASK_IF_NEEDED.
     */
    public static Intent getAppOpenIntentByPackageName(String packageName)
    {
        PackageManager pm = m_pkActivity.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> list = pm.queryIntentActivities(intent, 1);
        String className = null;
        for (int i = 0; i < list.size(); ++i)
        {
            ResolveInfo info = list.get(i);

            if (info.activityInfo.packageName.equals(packageName))
            {
                className = info.activityInfo.name;
                break;
            }
        }
        Intent launchIntent = null;
        if (TextUtils.isEmpty(className))
        {
            return launchIntent;
        }
        launchIntent = intent;
        ComponentName cn = new ComponentName(packageName, className);
        launchIntent.setComponent(cn);

        return launchIntent;
    }

    //获取渠道号
    public static String getSmallChannel() {
        // Reads the ODAO_CHANNEL meta-data value. With no meta-data bundle the exception is caught
        // and an empty string is returned; if the key is missing, getString gives null and +=
        // appends the text "null".
        String smallchannel = "";
        try {
            Log.d("getSmallChannel",  " getSmallChannel");
            ApplicationInfo appInfo = m_pkActivity.getPackageManager().getApplicationInfo(m_pkActivity.getPackageName(), PackageManager.GET_META_DATA);
            smallchannel += appInfo.metaData.getString("ODAO_CHANNEL");
            Log.d("getSmallChannel",  " smallchannel: " + smallchannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smallchannel;
    }

    //获取版本号
    public static String getLargeVersion() {
        // Returns this package's versionName, or an empty string if the lookup throws.
        String versionName = "";
        try {
            PackageManager packageManager = m_pkActivity.getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(m_pkActivity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Opens the SDK's login page on the UI thread.
     */
    public static void callLoginPage(){
        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GCenterSDK.getInstance().callLoginPage(m_pkActivity);
            }
        });

    }

    /**
     * Uses the WebView default agent from API 17, or the http.agent property before that or if the
     * WebView call throws.
     */
    public static String getUserAgent(){
        String userAgent = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(m_pkActivity);
                } catch (Exception e) {
                    userAgent = System.getProperty("http.agent");
                }
            } else {
                userAgent = System.getProperty("http.agent");
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0, length = userAgent.length(); i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return userAgent;
    }



    /**
     * Takes the low byte first, matching WifiInfo's ordering: 0x0100A8C0 gives 192.168.0.1.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }
    /**
     * Lookup services tried in order by getOutNetIP. Entries 0 and 1 return a JSON object inside
     * other text, with the address under cip; entry 2 returns plain JSON with it under ip.
     */
    private static String ipUrls[] = new String[]{"http://pv.sohu.com/cityjson","http://pv.sohu.com/cityjson?ie=utf-8","http://ip.chinaz.com/getip.aspx"};

    /**
     * Blocks on network I/O, so it must not be called on the UI thread.
     */
    public static String getUserIP(){
        return getOutNetIP(0);
    }

    /**
     * Tries ipUrls[index] first. On any failure (a non-200 reply, an exception, or a body that
     * does not parse) it recurses with index + 1, and past the last entry it falls back to the
     * Wi-Fi LAN address. Network I/O runs on the caller's thread with up to 5 s to connect and 5 s
     * to read per URL, so three URLs can take about 30 s before the fallback.
     */
    public static String getOutNetIP(int index) {
        if (index < ipUrls.length) {
            try {
                URL url = new URL(ipUrls[index]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setReadTimeout(5 * 1000);
                conn.setConnectTimeout(5 * 1000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(is, "UTF-8"));
                    StringBuilder builder = new StringBuilder();
                    String content = null;
                    while ((content = reader.readLine()) != null) {
                        builder.append(content);
                    }
                    reader.close();
                    conn.disconnect();
                    Log.e("dev_user", builder.toString());
                    if (index == 0 || index == 1) {
                        builder = new StringBuilder(builder.substring(builder.indexOf("{"), builder.indexOf("}") + 1));
                        JSONObject objIp = new JSONObject(builder.toString());
                        return objIp.getString("cip");
                    } else if (index == 2) {
                        JSONObject objIp = new JSONObject(builder.toString());
                        return objIp.getString("ip");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also reached after a non-200 reply, since that branch falls through without
            // returning.
            return getOutNetIP(index + 1);
        } else {
            return getInNetIp();
        }
    }

    /**
     * Turns Wi-Fi on if it is disabled, then returns the current Wi-Fi address; with no connection
     * the address is 0, which gives 0.0.0.0.
     */
    public static String getInNetIp() {
        WifiManager wifiManager = (WifiManager) m_pkActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }

        return intToIp(wifiManager.getConnectionInfo().getIpAddress());
    }
    /**
     * Always returns an empty string.
     */
    public static String GetoaId(){
        return "";
    }

    /**
     * Requests the location on the caller's thread. The result goes to LocationResult as an
     * escaped JSON string, and the city comes under the capitalised key City.
     */
    public static void getUserLocation(){

        Log.e("getuserlocation1", "getuserlocation");

        GCenterSDK.getInstance().requestLocation(m_pkActivity, new ILocationCallback() {
            @Override
            public void success(GCGpsEntity gcGpsEntity) {
                Log.e("定位成功", "Code=");

                    // If a put throws, the fields added so far are still sent.
                    JSONObject mJsonObj = new JSONObject();
                    try {
                        mJsonObj.put("latitude", gcGpsEntity.latitude);
                        mJsonObj.put("longitude", gcGpsEntity.longitude);
                        mJsonObj.put("accuracy", gcGpsEntity.accuracy);
                        mJsonObj.put("altitude", gcGpsEntity.altitude);
                        mJsonObj.put("speed", gcGpsEntity.speed);
                        mJsonObj.put("bearing", gcGpsEntity.bearing);
                        mJsonObj.put("buildingId", gcGpsEntity.buildingId);
                        mJsonObj.put("floor", gcGpsEntity.floor);
                        mJsonObj.put("address", gcGpsEntity.address);
                        mJsonObj.put("country", gcGpsEntity.country);
                        mJsonObj.put("province", gcGpsEntity.province);
                        mJsonObj.put("City", gcGpsEntity.city);
                        mJsonObj.put("district", gcGpsEntity.district);
                        mJsonObj.put("street", gcGpsEntity.street);
                        mJsonObj.put("streetNum", gcGpsEntity.streetNum);
                        mJsonObj.put("cityCode", gcGpsEntity.cityCode);
                        mJsonObj.put("adCode", gcGpsEntity.adCode);
                        mJsonObj.put("poiName", gcGpsEntity.poiName);
                        mJsonObj.put("aoiName", gcGpsEntity.aoiName);
                        mJsonObj.put("gpsStatus", gcGpsEntity.gpsStatus);
                        mJsonObj.put("locationType", gcGpsEntity.locationType);
                        mJsonObj.put("locationDetail", gcGpsEntity.locationDetail);

                    } catch (JSONException e) {
                        Log.e("locationExcept", e.toString());
                    }
                    callNativeFunc("cc.torbebex.NativeManager.LocationResult('" + escapeJsString(mJsonObj.toString()) + "');");

            }

            @Override
            public void failure(int code, String msg) {
                Log.e("定位失败", "Code=" + code);
                // Failure sends an empty string, which JS must treat as no location. code is only
                // logged.
                callNativeFunc("cc.torbebex.NativeManager.LocationResult('');");
            }
        });

    }

    /**
     * type is passed unchanged to setRequestedOrientation, so it must be one of the ActivityInfo
     * screen orientation constants.
     */
    public static void changeOritation(final int type){

        m_pkActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("转换",""+ type);
                m_pkActivity.setRequestedOrientation(type);
            }
        });

    }
}
