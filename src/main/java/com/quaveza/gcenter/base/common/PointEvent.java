/*
 * Holds the event-name strings used for tracking, grouped into nested classes by area. Each group
 * builds its names by joining its own private prefix to a suffix, so a name shows which group it
 * came from. All values are compile-time constants, so code that reads them has the text copied in
 * when it is compiled and must be rebuilt if a value here changes.
 */
package com.quaveza.gcenter.base.common;

public class PointEvent {

    public static class APP {
        /**
         * Private, so callers only ever see finished names. For example, EVENT_PAGE below resolves
         * to "app_page" and EVENT_STAY to "app_alive_time".
         */
        private static final String PREFIX = "app_";
        /**
         * Resolves to "app_application". This text is also the start of EVENT_APP_CREATE's value
         * "app_application_create", so matching names by prefix would catch both.
         */
        public static final String App = PREFIX + "application";
        public static final String EVENT_PAGE = PREFIX + "page";
        public static final String EVENT_UPGRADE = PREFIX + "upgrade";
        public static final String EVENT_LOAD_UPGRADE = PREFIX + "load_upgrade";
        public static final String EVENT_APP_CREATE = PREFIX + "application_create";
        public static final String EVENT_FIRST_ACT_START = PREFIX + "first_atx_start";
        public static final String EVENT_LOAD = PREFIX + "config_load";
        public static final String EVENT_PER_USE_LONG = PREFIX + "per_use_long";
        public static final String EVENT_LAUNCH_END = PREFIX + "launch_end";
        public static final String EVENT_STAY = PREFIX + "alive_time";
        public static final String EVENT_QUESTION = PREFIX + "user_question";
        public static final String EVENT_VIEW_PAGE = PREFIX + "view_page";
    }

    /**
     * Holds only its private prefix. No public name is defined in this group.
     */
    public static class GAME {
        private static final String PREFIX = "game_";


    }

    public static class GCSDK {
        /**
         * Most names here carry this prefix; for example, EVENT_INIT is "gcenter_init" and
         * EVENT_PAY is "gcenter_pay".
         */
        private static final String PREFIX = "gcenter_";
        public static final String EVENT_INIT = PREFIX + "init";
        /**
         * Unlike its neighbours, this value skips the group prefix and is just "share".
         */
        public static final String EVENT_GAME_SHARE = "share";
        /**
         * Also built without the prefix. Its text "game_report" has the same form a GAME-prefixed
         * name would take with the suffix "report".
         */
        public static final String EVENT_GAME_REPORT = "game_report";
        public static final String EVENT_LOGIN = PREFIX + "login";
        public static final String EVENT_EXIT = PREFIX + "exit";
        public static final String EVENT_LOGOUT = PREFIX + "logout";
        public static final String EVENT_PAY = PREFIX + "pay";
        public static final String EVENT_OPEN_WEB_PAGE = PREFIX + "open_web_page";
        public static final String EVENT_OPEN_FEED_BACK = PREFIX + "open_feed_back_page";
        public static final String EVENT_CALL_QTT_LOGIN = PREFIX + "call_qtt_login";
        public static final String EVENT_OPEN_QTT_COIN_ACCOUNT = PREFIX + "open_coin_account";
        public static final String EVENT_ALI_AUTH = PREFIX + "ali_pay_auth";
        public static final String EVENT_CALL_QTT_REAL_LOGIN = PREFIX + "call_qtt_real_login";
        public static final String EVENT_FORCE_LOGIN = PREFIX + "force_login";
        public static final String EVENT_SET_CALLBACK = PREFIX + "set_callback";
        public static final String EVENT_PRIVACY = PREFIX + "privacy";
        public static final String EVENT_PRIVACY2 = PREFIX + "privacy2";
        public static final String EVENT_CLOSE_APP = PREFIX + "close_app";
        public static final String EVENT_CALL_CLOSE_APP = PREFIX + "call_close_app";
        public static final String EVENT_OPEN_CHANNEL_ACCOUNT = PREFIX + "open_channel_account";
        public static final String EVENT_OPEN_QR = PREFIX + "open_qr";
        public static final String EVENT_SUPER_LINK = PREFIX + "super_link";
        public static final String EVENT_INIT_APP = PREFIX + "init_app";
        public static final String EVENT_SPLASH_AD = PREFIX + "splash_ad";
        public static final String EVENT_BANNER_AD = PREFIX + "banner_ad";
        public static final String EVENT_VIDEO_AD = PREFIX + "video_ad";
        public static final String EVENT_DIALOG_BANNER_AD = PREFIX + "dialog_banner_ad";
    }

    public static class LOGIN {
        /**
         * Every name in this group starts with "login_"; for example, EVENT_LOGIN_SUCCESS is
         * "login_successful".
         */
        private static final String PREFIX = "login_";
        /**
         * The recorded text ends in "_page" although the constant name ends in BUTTON: it is
         * "login_phone_one_login_page". EVENT_WX_BUTTON below follows the same pattern with
         * "login_wechat_login_page".
         */
        public static final String EVENT_FAST_BUTTON = PREFIX + "phone_one_login_page";
        public static final String EVENT_FAST_REGISTER_PAGE = PREFIX + "fast_registration_page";
        public static final String EVENT_PHONE_LOGIN_PAGE = PREFIX + "phone_login_page";
        public static final String EVENT_GRAPHIC_VERIFY = PREFIX + "graphic_verify";
        public static final String EVENT_VERIIFY_CODE = PREFIX + "verify_code";
        public static final String EVENT_PHONE_BIND_BUTTON = PREFIX + "phone_binding_button";
        public static final String EVENT_PHONE_BIND_PAGE = PREFIX + "phone_binding_page";
        public static final String EVENT_REGISTER_BUTTON = PREFIX + "registration_button";
        public static final String EVENT_PHONE_UNBIND_BUTTON = PREFIX + "phone_unbinding_button";
        public static final String EVENT_PHONE_UNBIND_PAGE = PREFIX + "phone_unbinding_page";
        public static final String EVENT_PWD_BIND = PREFIX + "password_binding_page";
        public static final String EVENT_PWD_BIND_BUTTON = PREFIX + "password_binding_button";
        public static final String EVENT_PWD_LOGIN_PAGE = PREFIX + "password_login_page";
        public static final String EVENT_ACCOUNT_SELECT_PAGE = PREFIX + "account_select_page";
        public static final String EVENT_WX_BUTTON = PREFIX + "wechat_login_page";
        public static final String EVENT_FORGET_PWD = PREFIX + "forget_password_button";
        public static final String EVENT_BUTTON = PREFIX + "button";
        public static final String EVENT_LOGIN_SUCCESS = PREFIX + "successful";

    }

    public static class FLOAT {
        /**
         * Gives names such as "float_logout" and "float_page". These differ from GCSDK's
         * "gcenter_logout" and APP's "app_page" only through the prefixes, so each prefix must
         * stay unique across groups.
         */
        private static final String PREFIX = "float_";

        public static final String EVENT_PAGE = PREFIX + "page";
        public static final String EVENT_FEED_BACK = PREFIX + "feed_back";
        public static final String EVENT_BAR = PREFIX + "bar";
        public static final String EVENT_BALL = PREFIX + "ball";
        public static final String EVENT_WITH_DRAW = PREFIX + "with_draw";
        public static final String EVENT_CENTER = PREFIX + "center";
        public static final String EVENT_GIFT_DETAIL = PREFIX + "gift_detail";
        public static final String EVENT_GIFT_RECEIVE = PREFIX + "gift_receive";
        public static final String EVENT_GIFT_CODE = PREFIX + "gift_code";
        public static final String EVENT_TEEN_MODE = PREFIX + "teen_mode";
        public static final String EVENT_ID_VERIFY = PREFIX + "id_verify";
        public static final String EVENT_LOGOUT_POP = PREFIX + "logout_pop";
        public static final String EVENT_LOGOUT = PREFIX + "logout";
        public static final String EVENT_SET_PWD = PREFIX + "set_pwd";
        public static final String EVENT_CHANGE_PWD = PREFIX + "change_pwd";
        public static final String EVENT_COUPON_LIST = PREFIX + "coupon_list";
        public static final String EVENT_GIFT_LIST = PREFIX + "gift_list";
        public static final String EVENT_GIFT_RECORD = PREFIX + "gift_record";
        public static final String EVENT_NOTICE_TIPS = PREFIX + "notice_tips";
        public static final String EVENT_NOTICE_LIST = PREFIX + "notice_list";
        public static final String EVENT_BIND_PHONE = PREFIX + "bind_phone";
        public static final String EVENT_UNBIND_PHONE = PREFIX + "unbind_phone";

    }
}
