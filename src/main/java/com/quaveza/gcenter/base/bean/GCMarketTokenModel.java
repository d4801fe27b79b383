package com.quaveza.gcenter.base.bean;

/**
 * Market login reply: the qbase token and member id, and the market uid/token for the platform.
 */
public class GCMarketTokenModel {
    public String token;
    public String market_uid;
    public String market_token;
    public String mid;
}
