package com.quaveza.gcenter.base.bean;

/**
 * Game configuration, stored as JSON. Each public field is also read from the same-named static
 * field of the build's BuildConfig, so names match those constants.
 */
public class ConfigBeen {
    /** Returned while nothing is loaded; compared by identity. */
    public static final ConfigBeen Empty = new ConfigBeen();

    public String Local_CONFIG_VERSION;
    public String Local_SDK_VERSION;
    public String GAME_APP_ID;
    public String APP_ACCOUNT_ID;
    public String NATIVE_ID;
    /** Integer bit flags as text, see GCConfigManager.needShow. */
    public String FLOAT_CONFIG;
    public String APP_PLATFORM;
    public String GAME_SOURCE;
}
