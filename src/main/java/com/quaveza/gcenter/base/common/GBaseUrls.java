/*
 * Relative endpoint paths. Each begins with a slash so it can be appended directly to a host
 * prefix, as getBaseHostUrl, getIvaHostUrl and getMarketHostUrl in GCHosts do, which add no
 * separator.
 */
package com.quaveza.gcenter.base.common;

public class GBaseUrls {

    public static final String URL_CALL_START           = "/x/v1/app/config";
    public static final String URL_MARKET_TOKEN         = "/x/market/login";
    /**
     * The two order paths start with /v1 while the other paths start with /x. Keep each prefix
     * exactly as written, because it becomes part of the final address.
     */
    public static final String URL_MARKET_ORDER_CREATE  = "/v1/market/order/create";
    public static final String URL_MARKET_ORDER_SYNC    = "/v1/market/order/sync-notice";

    public static final String URL_GET_G_TOKEN          = "/x/user/token";
    public static final String URL_GET_QAP_TOKEN            = "/x/gapp/pay-config";
    public static final String URL_HEAR_BEAT            = "/x/v1/dot/show";


    public static final String URL_GET_TEENAGER_DIALOG     = "/x/anti_addiction/teen_mode";

    public static final String URL_GET_TEENAGER_STATUS     = "/x/anti_addiction/tip";

    /**
     * 查询实名认证信息接口
     */

    public static final String URL_GET_CERT        = "/x/anti_addiction/cert";

    public static final String URL_GET_USER_LABEL         = "/x/guide/collect/info";
    public static final String URL_GET_USER_LABEL_V2      = "/x/guide/collect/v2/query";
    public static final String URL_SEND_USER_LABEL        = "/x/guide/collect/set";

    public static final String URL_ALL_CONFIG = "/x/gapp/config/info";

    /**
     * 开始游戏
     */
    public static final String URL_OPEN_GAME = "/x/open/game";

    /**
     * 请求玩家数据信息
     */
    public static final String URL_GET_USER_INFO = "/x/home-page/gapp/user-info";

    public static final String URL_POST_NLX_SHARE = "/x/gapp/nlx-share";


    public static final String URL_POST_LAXIN_REPORT = "/x/laxin/report";
}
