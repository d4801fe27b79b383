/*
 * Plain data model filled from JSON through Gson @SerializedName keys. It holds a risk value plus
 * nested ad, ad-reward, pay and wlx settings. The fields are public and written by the parser, and
 * nothing here validates them. A key missing from the JSON leaves the Java default or the
 * initializer shown, so strings stay null and numbers stay 0. The JSON key, not the Java field
 * name, is what must match the payload.
 */
package com.quaveza.gcenter.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GCStartModel {

    @SerializedName("risk")
    public int risk;

    @SerializedName("ad_config")
    public Config ad_config;

    /**
     * The JSON key adv_index differs from the field name ad_reward_config. Renaming the field is
     * harmless, but changing the annotation breaks binding.
     */
    @SerializedName("adv_index")
    public List<AdRewardConfig> ad_reward_config;

    @SerializedName("pay_config")
    public PayConfig pay_config;

    /**
     * Bound from the short key wlx rather than wlx_config.
     */
    @SerializedName("wlx")
    public WlxConfig  wlx_config;

    /**
     * toString leaves out ad_reward_config and wlx_config, so logged instances do not show them.
     */
    @Override
    public String toString() {
        return "GCStartModel{" +
                "ad_config=" + ad_config +
                ", risk=" + risk +
                ", pay_config=" + pay_config +
                '}';
    }

    /**
     * Ad settings. Every string field stays null when its key is absent.
     */
    public static class Config {
        @SerializedName("ad_screen_blacklist")
        public String ad_screen_blacklist;

        @SerializedName("app_id")
        public String app_id;

        @SerializedName("banner_ad_slot")
        public String banner_ad_slot;

        @SerializedName("category")
        public String category;

        @SerializedName("cpc_adid")
        public String cpc_adid;

        @SerializedName("csj_code_id")
        public String csj_code_id;

        @SerializedName("extra")
        public String extra;

        @SerializedName("gdt_appid")
        public String gdt_appid;

        @SerializedName("interactive_ad_slot")
        public String interactive_ad_slot;

        @SerializedName("screen_ad_slot")
        public String screen_ad_slot;

        @SerializedName("video_ad_slot")
        public String video_ad_slot;

        @SerializedName("platform_name")
        public String platform_name;

        /**
         * The numeric timing fields below default to 0 when their keys are missing from the JSON.
         */
        @SerializedName("screen_ad_countdown")
        public long screen_ad_countdown = 0;

        @SerializedName("screen_ad_countdown_close")
        public long screen_ad_countdown_close = 0;

        @SerializedName("screen_ad_skip")
        public long screen_ad_skip = 0;

        @SerializedName("game_loading_time")
        public long game_loading_time = 0;

        @SerializedName("process_bar_time")
        public long process_bar_time = 0;

        @Override
        public String toString() {
            return "Config{" +
                    "ad_screen_blacklist='" + ad_screen_blacklist + '\'' +
                    ", app_id='" + app_id + '\'' +
                    ", banner_ad_slot='" + banner_ad_slot + '\'' +
                    ", category='" + category + '\'' +
                    ", cpc_adid='" + cpc_adid + '\'' +
                    ", csj_code_id='" + csj_code_id + '\'' +
                    ", extra='" + extra + '\'' +
                    ", gdt_appid='" + gdt_appid + '\'' +
                    ", interactive_ad_slot='" + interactive_ad_slot + '\'' +
                    ", screen_ad_slot='" + screen_ad_slot + '\'' +
                    ", video_ad_slot='" + video_ad_slot + '\'' +
                    ", platform_name='" + platform_name + '\'' +
                    ", screen_ad_countdown=" + screen_ad_countdown +
                    ", screen_ad_countdown_close=" + screen_ad_countdown_close +
                    ", screen_ad_skip=" + screen_ad_skip +
                    ", game_loading_time=" + game_loading_time +
                    ", process_bar_time=" + process_bar_time +
                    '}';
        }
    }

    /**
     * One element of the adv_index list, pairing an index string with an int time. time is 0 when
     * absent.
     */
    public static class AdRewardConfig{
        @SerializedName("index")
        public String index;

        @SerializedName("time")
        public int time;

        @Override
        public String toString() {
            return "adRewardConfig{" +
                    "index='" + index + '\'' +
                    ", time=" + time +
                    '}';
        }
    }

    public static class PayConfig {

        /**
         * Bound from active_config and false unless the JSON sets it. toString does not print it.
         */
        @SerializedName("active_config")
        public boolean active = false;

        @SerializedName("pay_app_id")
        public String pay_app_id;

        @SerializedName("pay_scene_id")
        public String pay_scene_id;

        @SerializedName("pay_user_type")
        public String pay_user_type;

        @SerializedName("pay_hide_way")
        public String pay_hide_way;

        @SerializedName("pay_hide_coin")
        public String pay_hide_coin;

        @Override
        public String toString() {
            return "PayConfig{" +
                    "pay_app_id='" + pay_app_id + '\'' +
                    ", pay_scene_id='" + pay_scene_id + '\'' +
                    ", pay_user_type='" + pay_user_type + '\'' +
                    ", pay_hide_way='" + pay_hide_way + '\'' +
                    ", pay_hide_coin='" + pay_hide_coin + '\'' +
                    '}';
        }

    }

    /**
     * Bound from the short keys aid and sid, and both stay null when absent. There is no toString
     * override, so logging prints the default Object form.
     */
    public static class WlxConfig {

        @SerializedName("aid")
        public String wlx_app_id = null;

        @SerializedName("sid")
        public String wlx_source_id = null;
    }
}
