/*
 * Keeps the SDK's identity values and its current config bean in static fields and hands them out
 * through getters. setGCParam fills the identity values either by reflection from a build-config
 * class, when that class has a MARKET field, or from the passed params. It then loads the stored
 * config, or builds one from the build-config class if none is found. checkConfig tests both the
 * bean and the identity values, and getConfigVersion tells the loader which server version is
 * held.
 */
package com.quaveza.gcenter.base.manager;

import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ChannelUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.bean.ConfigBeen;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.base.utils.ReflectUtils;
import com.quaveza.gcenter.sdk.GCParams;

import java.lang.reflect.Field;

/**
 * config管理类，config信息可以由服务器获取，或由游戏传入、静态配置获取。
 * 1、检查参数以及加载配置信息
 * 2、提供配置信息获取接口
 */
public class GCConfigManager {

    /**
     * Only one of the three sources isDebug checks, so setting it false does not turn debug off.
     */
    private static boolean debug = false;

    public static void setDebug(boolean debug) {
        GCConfigManager.debug = debug;
    }

    private static final String CONFIG_CLASS = "com.telvovex.open.game.BuildConfig";
    private static final String TAG = GCConfigManager.class.getSimpleName();

    /**
     * Null until a config is read, built or set; getConfig hides null behind ConfigBeen.Empty.
     */
    private static ConfigBeen configBeen;
    private static String accountId = "";
    private static String appNameEn = "";
    private static String bugLyAppId = "";
    private static String clientId = "";
    private static String gameAppId = "";
    private static String market = "";
    private static String market_app_id = "";
    private static String market_app_key = "";
    private static String market_app_secret = "";
    private static String nativeId = "";
    private static int sdkVersion = 0;//SDK的版本号
    private static String sdkVersionName = "0";//SDK的版本名，一般用于显示
    private static String umAppKey = "";
    private static String versionId = "";
    private static String GameActivityPath = "";
    public final static String MAI_DIAN_TOPIC = "log_qtt_gamecenter_gapp";
    public final static String MAI_DIAN_URL = "http://log-server.example";

    public static void setGCParam(GCParams params) {
        //商店版本直接读取静态配置参数，其他版本使用传入的参数

        if (isMarket()) {
            //直接反射获取
            readStaticConfig();
        } else {
            versionId = params.getVersionId();
            nativeId = params.getNativeId();
            appNameEn = params.getAppNameEn();
            gameAppId = params.getAppId();
            clientId = params.getClientId();
            accountId = params.getAccountId();
            umAppKey = params.getUMAppKey();
            bugLyAppId = params.getBugLyAppId();
        }
        // Read in both branches from app meta-data; getReportGameActivityName compares activity
        // names against it.
        GameActivityPath = GCAppTools.getMetaData(App.getContext(), "GC_GAME_ACTIVITY");
        //读取本地存储的参数
        readLocalConfig();

        // Runs only when the stored entry gave no bean, so any stored bean is kept over the
        // build-config values, even one that fails checkConfig.
        if (configBeen == null) {
            configBeen = readStaticConfigBeen();
        }
    }

    public static void setSdkVersion(int version) {

        sdkVersion = version;
    }

    public static void setSdkVersionName(String version) {

        sdkVersionName = version;
    }

    /**************** 本地参数读取，校验 ******************/
    static void readLocalConfig() {
        //读取本地存储的参数
        String config = PreferenceUtil.getString(App.getContext(), PreKeySet.SP_KEY_CONFIG, "");
        // Overwrites the in-memory bean unconditionally. A load therefore drops a bean set earlier
        // by setConfig unless that bean was also stored.
        configBeen = JSONUtils.toObj(config, ConfigBeen.class);
    }

    static boolean checkConfig(ConfigBeen configBeen) {

        // The Empty sentinel is rejected by identity. The four static-field checks make every bean
        // fail until identity values are set. For example, a bean with all three ID fields filled
        // but Local_CONFIG_VERSION empty still fails.
        return configBeen != null && configBeen != ConfigBeen.Empty
                && !TextUtils.isEmpty(configBeen.Local_CONFIG_VERSION)
                && !TextUtils.isEmpty(gameAppId)
                && !TextUtils.isEmpty(accountId)
                && !TextUtils.isEmpty(nativeId)
                && !TextUtils.isEmpty(versionId)
                && !TextUtils.isEmpty(configBeen.GAME_APP_ID)
                && !TextUtils.isEmpty(configBeen.APP_ACCOUNT_ID)
                && !TextUtils.isEmpty(configBeen.NATIVE_ID);
    }

    /**
     * 读取静态配置
     */
    private static void readStaticConfig() {
        // These six fields are required. A missing field or a non-String value aborts setGCParam
        // with IllegalArgumentException, and any fields assigned before the failure keep their new
        // values.
        try {
            versionId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("VERSION_APP_ID").get();
            nativeId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("NATIVE_ID").get();
            appNameEn = (String) ReflectUtils.reflect(CONFIG_CLASS).field("APP_NAME_EN").get();
            gameAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("GAME_APP_ID").get();
            clientId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("ANTI_SPY_ID").get();
            accountId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("APP_ACCOUNT_ID").get();
        } catch (Exception e) {
            throw new IllegalArgumentException("参数配置错误");
        }
        //友盟 bugly 参数可能为空，没有错误抛出
        try {
            // Optional: a failure here is only logged. If the first read succeeds and the second
            // fails, umAppKey keeps its new value while bugLyAppId stays as it was.
            umAppKey = (String) ReflectUtils.reflect(CONFIG_CLASS).field("UMENG_APP_KEY").get();
            bugLyAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("BUGLY_APP_ID").get();

        } catch (Exception e) {
            Log.i(TAG, "config reflect exception >> umAppKey & bugLyAppId");
        }

        //商店信息
        try {
            // The three market values follow the same partial behaviour and stay empty when none
            // can be read.
            market_app_id = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_ID").get();
            market_app_key = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_KEY").get();
            market_app_secret = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_SECRET").get();
        } catch (Exception e) {
            Log.i(TAG, "market app id unset");
        }
    }

    private static ConfigBeen readStaticConfigBeen() {

        ConfigBeen configBeen = new ConfigBeen();
        // Only public ConfigBeen fields are copied, each from the same-named static field of the
        // build-config class. Fields that class lacks keep their default and are logged.
        Field[] fields = ConfigBeen.class.getFields();

        for (Field field : fields) {
            String name = field.getName();

            if (!TextUtils.isEmpty(name)) {
                try {
                    ReflectUtils.reflect(configBeen).field(name, ReflectUtils.reflect(CONFIG_CLASS).field(name).get());
                } catch (Exception e) {
                    Log.i(TAG, "config reflect exception >> " + name);
                }
            }
        }

        configBeen.Local_SDK_VERSION = getSdkVN();
        // "0" marks a bean not fetched from the server. storeConfig2Local will not persist it, and
        // getConfigVersion reports "0" for it.
        configBeen.Local_CONFIG_VERSION = "0";

        if (!checkConfig(configBeen))
            Log.e(TAG, "参数配置错误");
        return configBeen;
    }

    /**
     * 存储网络拉取的config信息到本地
     **/
    public static void setConfig(ConfigBeen configBeen) {

        if (checkConfig(configBeen)) {
            // Stamps the current SDK version name, so getConfigVersion can tell when the SDK has
            // changed since this bean was fetched.
            configBeen.Local_SDK_VERSION = getSdkVN();
            GCConfigManager.configBeen = configBeen;
            storeConfig2Local();
        }
    }

    private static void storeConfig2Local() {
        // Persisting replaces the whole stored JSON under SP_KEY_CONFIG, which readLocalConfig
        // reads back on the next load.
        if (!TextUtils.equals(configBeen.Local_CONFIG_VERSION, "0") && configBeen != null) {
            PreferenceUtil.putString(App.getContext(), PreKeySet.SP_KEY_CONFIG, JSONUtils.toJSON(configBeen));
        }//未拉取到远程配置的信息不存储本地
    }

    /**
     * 获取网络拉取配置的版本
     *
     * @return
     */
    static String getConfigVersion() {
        //本地存储的SDK版本有更改时，需要重新拉取config
        if (configBeen != null && TextUtils.equals(configBeen.Local_SDK_VERSION, getSdkVN())
                && !TextUtils.isEmpty(configBeen.Local_CONFIG_VERSION))
            return configBeen.Local_CONFIG_VERSION;
        // Any mismatch gives "0". For example, a bean stamped "1.2" while getSdkVN() returns "1.3"
        // makes the loader send "0" instead of the stored version.
        return "0";
    }

    /**
     * 是否是商店版本，静态配置中能读取到MARKET即为商店版本
     */
    private static boolean isMarket() {
        // tag stays empty only when reading MARKET throws or the field holds an empty string. A
        // null value becomes "null" via String.valueOf and counts as market.
        String tag = "";
        try {
            tag = String.valueOf((Object) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET").get());
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(tag);
    }

    /**
     * 获取包的渠道
     */
    public static String getMarketTag() {
        // Reflection runs only on the first call, because the fallback below makes market
        // non-empty either way.
        if (!TextUtils.isEmpty(market))
            return market;
        try {
            market = String.valueOf((Object) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET").get());
        } catch (Exception e) {
            market = "";
        }
        if (TextUtils.isEmpty(market)) market = "qtt";
        return market;
    }

    /**************** 配置信息获取接口 ******************/
    public static ConfigBeen getConfig() {

        // Never returns null, so test a result with checkConfig rather than a null check.
        if (configBeen != null) return configBeen;
        return ConfigBeen.Empty;
    }

    /**
     * 判断 FLOAT_CONFIG 中是否包含 needCfg 的全部标志位，解析失败返回false
     *
     * @param needCfg 要检查的标志位
     */
    public static boolean needShow(int needCfg) {

        int configNeed;
        boolean needAll = true;
        try {
            // FLOAT_CONFIG is a decimal bit mask. For example, "13" (1101) with needCfg 5 (0101)
            // gives 13 & 5 = 5, so true, while needCfg 2 gives 0, so false. A null or non-numeric
            // value lands in the catch and yields false, and needCfg 0 is true whenever parsing
            // succeeds.
            configNeed = Integer.parseInt(getConfig().FLOAT_CONFIG.trim());
            if (needCfg == (configNeed & needCfg)) {
                needAll = true;
            } else {
                needAll = false;
            }
        } catch (Exception e) {
            needAll = false;
        }
        return needAll;
    }

    /**************** 单个配置信息获取接口 ******************/


    public static String getAppId() {

        return gameAppId;
    }

    public static int getSdkV() {

        return sdkVersion;
    }

    public static String getSdkVN() {

        return sdkVersionName;
    }

    public static String getAppNameEn() {

        return appNameEn;
    }

    public static boolean isDebug() {

        // True if any source says so: setDebug, one particular channel name, or LOG_DEBUG
        // meta-data that is exactly "true".
        return debug ||
                TextUtils.equals(ChannelUtil.getChannel(App.getContext()), "qtt_game_center_test") ||
                "true".equals(GCAppTools.getMetaData(App.getContext(), "LOG_DEBUG"));
    }

    public static String getNativeId() {

        return nativeId;
    }

    public static String getAccountId() {

        return accountId;
    }

    public static String getClientId() {

        return clientId;
    }

    public static String getVersionId() {

        return versionId;
    }

    public static String getUmAppKey() {

        return umAppKey;
    }

    public static String getBugLyAppId() {

        return bugLyAppId;
    }

    public static String getMarketAppId() {
        return market_app_id;
    }

    public static String getMarketAppKey() {
        return market_app_key;
    }

    public static String getMarketAppSecret() {
        return market_app_secret;
    }

    public static String getGameActivityPath() {
        return GameActivityPath;
    }

    public static String getReportGameActivityName(String name) {
        // Only an exact match of the configured activity path is mapped to the fixed name. A null,
        // empty or other name comes back unchanged.
        if (!TextUtils.isEmpty(name) && name.equals(GameActivityPath))
            return "GameActivity";
        else
            return name;
    }
}
