package com.quaveza.gcenter.base.bean;

/**
 * Reply of the config call: the config and its version.
 */
public class Config {
    public ConfigBeen configBeen;
    public String version;
}
