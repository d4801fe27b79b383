/*
 * Collects the string keys under which values are stored and looked up, grouped by the section
 * banners below. The texts differ in style: some start with "qc_sdk_", "game_center_" or "key_",
 * and some have no such start.
 */
package com.quaveza.gcenter.base.common;

/**
 * GCConfigManager reads and writes the stored config JSON under SP_KEY_CONFIG, so changing that
 * value leaves an already stored config unread.
 */
public class PreKeySet {
    /**-------------------  key配置  --------------------- */
    // 配置
    public static final String SP_KEY_CONFIG = "qc_sdk_config";
    // 配置版本号
    public static final String SP_KEY_CONFIG_VERSION = "qc_sdk_config_version";
    // 用户是否选择隐私政策
    public static final String SP_KEY_PRIVACY_ALLOWED = "game_center_privacy_allowed";
    // 闪屏模式
    public static final String KEY_LOCAL_START_MODEL = "key_local_start_model";
    /**-----------------  广告奖励配置  ------------------- */
    // 激励视频配置信息
    public static final String KEY_AD_REWARD_CONFIG = "key_ad_reward_config";
    /**
     * Stored under the bare text "nlx_deep_link", without the "key_" start its neighbour uses.
     */
    public static final String KEY_NLX_DEEP_LINK = "nlx_deep_link";
    public static final String KEY_WLX_INFO_CONSUMED = "key_wlx_info_consumed";
    /**-------------------  登录相关  -------------------- */
    // 用户已选择标签
    public static final String SP_KEY_USER_LABEL = "game_center_user_label";
    // 引导页跳过标签
    public static final String SP_USER_LABEL_SKIP = "game_center_user_label_skip";
    // 静默登录状态
    public static final String KEY_HAS_SILENT_LOGIN = "silent_login_status";
    /**-------------------  支付相关  -------------------- */
    public static final String KEY_PAY_APP_ID = "key_pay_app_id";
    public static final String KEY_PAY_HIDE_COIN = "key_pay_hide_coin";
    public static final String KEY_PAY_HIDE_WAY = "key_pay_hide_way";
    public static final String KEY_PAY_SCENE_ID = "key_pay_scene_id";
    public static final String KEY_PAY_USER_TYPE = "key_pay_user_type";
    /**-------------------  定位相关  -------------------- */
    public static final String KEY_LATITUDE = "key_latitude";
    public static final String KEY_LONGITUDE = "key_longitude";
    public static final String KEY_LOCATION_CITY = "key_location_city";
    public static final String KEY_LOCATION_TIME = "key_location_time";


    /**
     * -----------------------其他相关---------------------
     **/
    // 是否是模拟器
    public static final String KEY_IS_EMULATOR = "key_is_emulator";
    /**
     * Every key text in this class must differ from every other, since two constants with one
     * value would address the same stored entry.
     */
    public static final String KEY_RECORD_DAY = "key_record_day";
    public static final String KEY_RECORD_TIME = "key_record_time";
}
