/*
 * Pay request the game fills in before GCenterSDK.pay, which checks the amount and notice URL but
 * not the open id or the extras.
 */
package com.quaveza.gcenter.sdk.entities;

import java.util.HashMap;

/**
 * Pay request from the game: amount, the player's open id, the game's notify URL and extras
 * (orderId/orderNo).
 */
public class GCPayInfo {
    private int amount;
    private String open_id;
    private String notice_url;
    /**
     * Starts empty and is never null. addExtra with an existing key replaces its value, and
     * getExtra returns the live map, so changes to it change the request.
     */
    private HashMap<String, String> extra = new HashMap<>();

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setOpenId(String openId) {
        this.open_id = openId;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.notice_url = noticeUrl;
    }

    public void addExtra(String key, String value) {
        extra.put(key, value);
    }

    public int getAmount() {
        return amount;
    }

    public String getOpenId() {
        return open_id;
    }

    public String getNoticeUrl() {
        return notice_url;
    }

    public HashMap<String, String> getExtra() {
        return extra;
    }
}
