package com.quaveza.gcenter.base.utils;

import android.content.Context;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.http.napi.Method;
import com.norvarel.open.qbase.account.AccountManager;
import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.manager.GCConfigManager;

import java.util.HashMap;

/**
 * Event reports (names from PointEvent), posted to the log server with the log topic and BasicApi's
 * common parameters. Fire and forget: the reply is not read.
 */
public class GBaseReport extends BasicApi {

    public static void reportGCSDKCommonEvent(String event, String result) {
        reportGCSDKCommonEvent(event, result, null);
    }

    public static void reportGCSDKCommonEvent(String event, String result, HashMap<String, String> extra) {
        send("gcsdk", event, result, extra);
    }

    public static void reportAppEvent(String event, String result) {
        send("app", event, result, null);
    }

    /** The game's own event, e.g. the role report; params go as they are. */
    public static void reportGameEvent(String event, HashMap<String, String> params) {
        send("game", event, null, params);
    }

    /** Event of the wlx (unlimited account) promotion. */
    public static void reportWlxEvent(String action, String code, String appId, String sourceId, String msg, String extra) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("wlx_app_id", appId);
        params.put("wlx_source_id", sourceId);
        params.put("msg", msg);
        params.put("extra", extra);
        send("wlx", "wlx", action, params);
    }

    private static void send(String type, String event, String action, HashMap<String, String> extra) {
        HashMap<String, String> params = extra == null ? new HashMap<String, String>() : new HashMap<>(extra);
        params.put("topic", GCConfigManager.MAI_DIAN_TOPIC);
        params.put("type", type);
        params.put("event", event);
        params.put("action", action);
        params.put("member_id", AccountManager.getMemberId());
        params.put("time", String.valueOf(System.currentTimeMillis()));
        Context context = App.getContext();
        execMethod(Method.Post, GCConfigManager.MAI_DIAN_URL, getHeaders(context), getNameValuePair(context, params), null);
    }
}
