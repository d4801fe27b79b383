package com.quaveza.gcenter.base.api;

import android.content.Context;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.napi.Method;
import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.bean.Config;
import com.quaveza.gcenter.base.bean.GCMarketTokenModel;
import com.quaveza.gcenter.base.bean.GCStartModel;
import com.quaveza.gcenter.base.bean.GCTeenModel;
import com.quaveza.gcenter.base.bean.GCUserModel;
import com.quaveza.gcenter.base.bean.GTicketModel;
import com.quaveza.gcenter.base.bean.GTokenModel;
import com.quaveza.gcenter.base.common.GBaseUrls;
import com.quaveza.gcenter.base.common.GCHosts;
import com.quaveza.gcenter.base.manager.GCUserInfoManager;
import com.quaveza.gcenter.base.platform.PlatformUserInfo;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;

import java.util.HashMap;

/**
 * Game-center server calls. Each sends BasicApi's common parameters followed by its own; empty
 * values of its own are left out. Replies arrive on the main thread.
 */
public class GBaseApi extends BasicApi {

    /** Config of the game; localVersion is the stored config's version ("0" when none). */
    public static void getAllConfig(Context context, String appId, String localVersion, IRequestCallback<BasicResponse<Config>> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("app_id", appId);
        extra.put("config_version", localVersion);
        get(context, GCHosts.getBaseHostUrl(GBaseUrls.URL_ALL_CONFIG), extra, callback, Config.class);
    }

    /** Start (CMS) model: ad slots, reward-video timings, pay and wlx settings. */
    public static void getStartModel(Context context, IRequestCallback<BasicResponse<GCStartModel>> callback) {
        get(context, GCHosts.getBaseHostUrl(GBaseUrls.URL_CALL_START), null, callback, GCStartModel.class);
    }

    /** Market login: trades the platform uid/token for market values. */
    public static void getToken(Context context, PlatformUserInfo userInfo, IRequestCallback<BasicResponse<GCMarketTokenModel>> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("uid", userInfo.getUid());
        extra.put("token", userInfo.getToken());
        get(context, GCHosts.getBaseHostUrl(GBaseUrls.URL_MARKET_TOKEN), extra, callback, GCMarketTokenModel.class);
    }

    /** Trades the platform token for a g_token; the server answers 10001 when the token expired. */
    public static void getGToken(Context context, String token, boolean isGuest, IRequestCallback<BasicResponse<GTokenModel>> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("token", token);
        extra.put("is_guest", isGuest ? "1" : "0");
        get(context, GCHosts.getBaseHostUrl(GBaseUrls.URL_GET_G_TOKEN), extra, callback, GTokenModel.class);
    }

    /** Opens the game: a URL holding the ticket. */
    public static void getTicket(Context context, String gToken, IRequestCallback<BasicResponse<GTicketModel>> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("g_token", gToken);
        get(context, GCHosts.getBaseHostUrl(GBaseUrls.URL_OPEN_GAME), extra, callback, GTicketModel.class);
    }

    /** Profile of the user holding GCUserInfoManager's g_token. */
    public static void loadUserInfo(Context context, IRequestCallback<BasicResponse<GCUserModel>> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("g_token", GCUserInfoManager.get().getGToken());
        get(context, GCHosts.getBaseHostUrl(GBaseUrls.URL_GET_USER_INFO), extra, callback, GCUserModel.class);
    }

    public static void getTeenagerDialog(Context context, IRequestCallback<BasicResponse<GCTeenModel>> callback) {
        get(context, GCHosts.getBaseHostUrl(GBaseUrls.URL_GET_TEENAGER_DIALOG), null, callback, GCTeenModel.class);
    }

    /** Creates the order on the trading host; the extras (orderNo, …) go as one JSON text. */
    public static void createOrder(Context context, GCPayInfo payInfo, IRequestCallback<BasicResponse<GCOrderInfo>> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("amount", String.valueOf(payInfo.getAmount()));
        extra.put("open_id", payInfo.getOpenId());
        extra.put("notice_url", payInfo.getNoticeUrl());
        extra.put("extra", JSONUtils.toJSON(payInfo.getExtra()));
        post(context, GCHosts.getMarketHostUrl(GBaseUrls.URL_MARKET_ORDER_CREATE), extra, callback, GCOrderInfo.class);
    }

    /** Tells the trading host the channel's pay result. */
    public static void OrderSyncNotice(Context context, HashMap<String, String> postData, IRequestCallback<BasicResponse<Object>> callback) {
        post(context, GCHosts.getMarketHostUrl(GBaseUrls.URL_MARKET_ORDER_SYNC), postData, callback, Object.class);
    }

    private static <T> void get(Context context, String url, HashMap<String, String> extra, IRequestCallback<BasicResponse<T>> callback, Class<T> clazz) {
        callMethod(url, getHeaders(context), getNameValuePair(context, extra), callback, clazz);
    }

    private static <T> void post(Context context, String url, HashMap<String, String> extra, IRequestCallback<BasicResponse<T>> callback, Class<T> clazz) {
        callMethod(Method.Post, url, getHeaders(context), getNameValuePair(context, extra), callback, clazz);
    }
}
