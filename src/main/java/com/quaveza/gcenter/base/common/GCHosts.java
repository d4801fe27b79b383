/*
 * Holds the host prefixes and full page addresses the SDK uses. Each one picks a dev, pre or
 * production variant in a static initializer by comparing an environment string against TAG_DEV
 * and TAG_PRE. The compared string is the literal "online", which matches neither tag, so every
 * conditional resolves to its last branch when the class loads. The get...HostUrl methods join a
 * prefix to a relative path such as those in GBaseUrls.
 */
package com.quaveza.gcenter.base.common;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * desc   : 合并所有URL到一个集合
 */
public class GCHosts {

    private static final String TAG_DEV = "dev";
    private static final String TAG_PRE = "pre";

    /**
     * Read by useNewHost. It starts empty and no method here adds to it.
     */
    private static ArrayList<String> newHostUrlList = new ArrayList<>();

    /**
     * Three-way choice: the dev tag, then the pre tag, otherwise production. Comparing "online"
     * fails both tests, so the production host is used, and the same holds for the next two hosts.
     */
    private static final String NEW_HOST =
            TextUtils.equals("online" ,TAG_DEV) ? "http://backend-dev.example" :
                    TextUtils.equals("online", TAG_PRE) ? "http://backend-pre.example" : "https://api.example";

    private static final String HOST_INNOVATION = TextUtils.equals("online", TAG_DEV) ? "http://reddot-qa.example" :
            TextUtils.equals("online", TAG_PRE) ? "http://reddot-pre.example" : "https://reddot.example";

    private static final String CHANNEL_HOST = TextUtils.equals("online", TAG_DEV) ? "http://trading-dev.example" :
            TextUtils.equals("online", TAG_PRE) ? "http://trading-pre.example" : "https://trading.example";


    /**判断地址是否是新地址**/
    private static boolean useNewHost(String url){
        // The null check guards the static list before contains is called.
        return newHostUrlList != null && newHostUrlList.contains(url);
    }

    /**
     * Both branches of the ternary produce NEW_HOST + url, so "/x/user/token" becomes NEW_HOST
     * followed by that path whatever useNewHost returns.
     */
    public static String getBaseHostUrl(String url) {
        return useNewHost(url) ? NEW_HOST + url : NEW_HOST + url;
    }

    /**
     * No separator is inserted, so url must begin with a slash.
     */
    public static String getIvaHostUrl(String url) {
        return HOST_INNOVATION + url;
    }

    public static String getMarketHostUrl(String url) {
        return CHANNEL_HOST + url;
    }

    /**
     * 支付宝接口地址
     */
    public static final String AUTH_URL_ALI_PAY = "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm";
    public static final String SCHEME_ALI_PAY = "alipays://platformapi/startapp?appId=20000067";


    private static final String COIN_CENTER_DEV = "https://withdraw-qa.example/index.html";
    private static final String COIN_CENTER_ONLINE = "https://withdraw.example/index.html";

    /**
     * Only the dev tag switches this address, so pre gets the online page.
     */
    public static final String COIN_CENTER_URL = TextUtils.equals("online", TAG_DEV) ? COIN_CENTER_DEV : COIN_CENTER_ONLINE;
    /**
     * 意见反馈地址
     */
    private static final String FEED_BACK_DEV = "http://feedback-qa.example/web/inapp/feedback/index.html";
    private static final String FEED_BACK_ONLINE = "https://feedback.example/web/inapp/feedback/index.html";

    /**
     * Dev and pre share the QA feedback page, and any other value gets the online page.
     */
    public static final String FEED_BACK_URL = TextUtils.equals("online", TAG_DEV) ||
            TextUtils.equals("online", TAG_PRE)? FEED_BACK_DEV : FEED_BACK_ONLINE;


    /**订单查询**/
    private static final String HOST_ORDER_QUERY_PRE     = "http://pay-pre.example";
    private static final String HOST_ORDER_QUERY_ONLINE  = "https://pay.example";

    /**
     * Same rule as FEED_BACK_URL: dev or pre choose the pre order-query host.
     */
    public static final String HOST_ORDER_QUERY = TextUtils.equals("online", TAG_DEV) ||
            TextUtils.equals("online", TAG_PRE) ? HOST_ORDER_QUERY_PRE : HOST_ORDER_QUERY_ONLINE;

    // 支付地址
    private static final String PAY_DEV = "https://paypage-qa.example/pay2";
    private static final String PAY_PRE = "https://paypage-pre.example/pay2";
    private static final String PAY_ONLINE = "https://paypage.example/pay2";

    /**
     * Three variants in the same dev, then pre, then online order as the request hosts.
     */
    public static final String PAY_URL = TextUtils.equals("online", TAG_DEV) ? PAY_DEV:
                                         TextUtils.equals("online", TAG_PRE)? PAY_PRE : PAY_ONLINE;

    /**公告详情**/
    private static final String URL_NOTICE_PRE   = "https://frontend.example/gamecenter/platform/pre/fx-float-notice-detail/index.html";
    private static final String URL_NOTICE_PROD  = "https://frontend.example/gamecenter/platform/prod/fx-float-notice-detail/index.html";

    /**
     * The notice, gift-list and gift-detail pages distinguish only pre from everything else, so
     * dev also gets the production page.
     */
    public static final String URL_NOTICE = TextUtils.equals("online", TAG_PRE) ?
            URL_NOTICE_PRE : URL_NOTICE_PROD;

    /**礼包列表**/
    private static final String URL_GIFT_LIST_PRE   = "https://frontend.example/gamecenter/platform/pre/fx-float-gift-list/index.html";
    private static final String URL_GIFT_LIST_PROD  = "https://frontend.example/gamecenter/platform/prod/fx-float-gift-list/index.html";

    public static final String URL_GIFT_LIST = TextUtils.equals("online", TAG_PRE) ?
            URL_GIFT_LIST_PRE : URL_GIFT_LIST_PROD;

    /**礼包详情**/
    private static final String URL_GIFT_DETAIL_PRE   = "https://frontend.example/gamecenter/platform/pre/fx-float-gift-detail/index.html";
    private static final String URL_GIFT_DETAIL_PROD  = "https://frontend.example/gamecenter/platform/prod/fx-float-gift-detail/index.html";

    public static final String URL_GIFT_DETAIL = TextUtils.equals("online", TAG_PRE) ?
            URL_GIFT_DETAIL_PRE : URL_GIFT_DETAIL_PROD;
}
