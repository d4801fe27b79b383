package com.quaveza.gcenter.base.bean;

/**
 * Reply of the g_token exchange.
 */
public class GTokenModel {
    public String g_token;
}
