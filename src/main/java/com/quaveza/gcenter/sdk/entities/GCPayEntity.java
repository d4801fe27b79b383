/*
 * Collects the parameters of one payment request in public fields that callers fill directly,
 * gives each instance a payment_id when it is built, and flattens the fields into a query-style
 * string through convent2Param. The callBack and log fields travel with the object but are not
 * part of that string.
 */
package com.quaveza.gcenter.sdk.entities;

import android.os.SystemClock;

import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;

import java.util.Random;

/**
 * 支付信息
 */
public class GCPayEntity {
    public int land;
    public int ishidetitle;
    public String mid;
    public String app_id;
    public String notice_url;
    public String extra;
    public int amount;
    public String pl;
    public String user_type;
    public String channel_scene_id;
    public String title;
    public String hidepayid = "0";
    public String ishidecoin = "";
    public String open_id;
    public String log;
    public String open_appid;
    public IPayCallBack callBack;
    public String payment_id;

    public GCPayEntity() {
        // elapsedRealtime is a long, so adding the float gives a float; its String form is hashed,
        // and since the hash can be negative, ids look like Gc_pid_-123 as well as Gc_pid_123.
        payment_id = "Gc_pid_" + String.valueOf(SystemClock.elapsedRealtime() + (new Random().nextFloat())).hashCode();
    }

    /**
     * Joins name=value pairs with & in a fixed order and inserts values as they are: a null String
     * field appears as the text null, and amount 100 appears as amount=100.
     */
    public String convent2Param() {
        return "land=" + land +
                "&ishidetitle=" + ishidetitle +
                "&mid=" + mid +
                "&app_id=" + app_id +
                "&notice_url=" + notice_url +
                "&extra=" + extra +
                "&amount=" + amount +
                "&pl=" + pl +
                "&user_type=" + user_type +
                "&channel_scene_id=" + channel_scene_id +
                "&title=" + title +
                "&open_id=" + open_id +
                "&payment_id=" + payment_id +
                "&hidepayid=" + hidepayid +
                "&open_appid=" + open_appid +
                "&ishidecoin=" + ishidecoin;
    }
}
