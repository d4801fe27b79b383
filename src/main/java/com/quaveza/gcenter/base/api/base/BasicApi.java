/*
 * Builds the common headers and parameters for game-center requests and runs those requests
 * through the shared NapiClient, turning its callbacks into IRequestCallback results. Subclasses
 * build a request with getHeaders and getNameValuePair, then call callMethod. callMethod parses
 * the body as a BasicResponse of the given class and treats a server code of 0 as success and any
 * other code as a BasicApiException. execMethod passes the raw body back without parsing it. Every
 * member is static and no mutable state is kept; identifiers are read from InnoMain,
 * JFIdentifierManager and GCConfigManager on each call.
 */
package com.quaveza.gcenter.base.api.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.inno.innosdk.pb.InnoMain;
import com.norvarel.framework.core.utils.ChannelUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.Method;
import com.norvarel.framework.http.napi.NapiClient;
import com.norvarel.framework.http.napi.handler.RequestHandler;
import com.norvarel.open.manager.JFIdentifierManager;
import com.quaveza.gcenter.base.manager.GCConfigManager;
import com.quaveza.gcenter.base.utils.GCAppTools;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BasicApi {

    private static final String TAG = "BasicApi";

    /**
     * Only two identifiers go into the headers, and setNotNull sends a missing value as an empty
     * string rather than null. With a null context, tuid is sent as "0".
     */
    protected static Map<String, String> getHeaders(Context context){
        Map<String, String> map = new HashMap<>(8);
        map.put("tuid",setNotNull(getTuid(context)));
        map.put("oaid",setNotNull(getOaid()));
        return map;
    }

    /**
     * The fixed fields come from config, device and app-version lookups, and the caller's extras
     * are appended after them in the HashMap's iteration order, which is unspecified.
     */
    protected static List<NameValueUtils.NameValuePair> getNameValuePair(Context context, HashMap<String, String> extra) {
        NameValueUtils params = NameValueUtils.create();
        // A null or empty APP_PLATFORM falls back to "gapp".
        params.add("platform", TextUtils.isEmpty(GCConfigManager.getConfig().APP_PLATFORM) ? "gapp" :
                GCConfigManager.getConfig().APP_PLATFORM);
        params.add("tk", setNotNull(getTk(context)));
        params.add("tuid", setNotNull(getTuid(context)));
        params.add("oaid",setNotNull(getOaid()));
        params.add("dc", setNotNull(DeviceUtil.getAndroidId(context)));
        // Unlike most fields here, source, shell_v, app_name, app_id and market are not passed
        // through setNotNull, so they carry whatever their lookups return.
        params.add("source", GCConfigManager.getConfig().GAME_SOURCE);
        params.add("v", String.valueOf(GCAppTools.getVersionCode(context)));
        params.add("vn", setNotNull(GCAppTools.getVersionName(context)));
        params.add("shell_v", GCConfigManager.getSdkV());
        params.add("shell_vn", setNotNull(GCConfigManager.getSdkVN()));
        params.add("dtu", setNotNull(ChannelUtil.getChannel(context)));
        params.add("app_name", GCAppTools.getPackageName(context));
        params.add("app_id", GCConfigManager.getAppId());
        params.add("sdk_type", "na");
        params.add("market", GCConfigManager.getMarketTag());
        if (extra != null) {
            Iterator<String> it = extra.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = extra.get(key);
                // TextUtils.isEmpty treats both null and "" as empty. For extras {a=1, b=""}, only
                // a=1 is added.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                params.add(key, value);
            }
        }
        return params.toList();
    }

    /**
     * A null context returns the literal "0" without calling InnoMain, so the request then carries
     * tk=0.
     */
    private static String getTk(Context context) {
        if (context == null) {
            return "0";
        } else {
            return InnoMain.loadInfo(context);
        }
    }

    /**
     * Same null-context rule as getTk: the request carries tuid "0" and InnoMain is not asked.
     */
    private static String getTuid(Context context) {
        if (context == null) {
            return "0";
        } else {
            return InnoMain.loadTuid(context);
        }
    }

    private static String getOaid() {
        return JFIdentifierManager.getInstance().getOaid();
    }

    /**
     * Overload that always issues a GET.
     */
    protected static <T> void callMethod(final String path, Map<String, String> header, List<NameValueUtils.NameValuePair> params, final IRequestCallback<BasicResponse<T>> callback, final Class<T> clazz) {
        callMethod(Method.Get, path, header, params, callback, clazz);
    }

    /**
     * The request is asynchronous. A null callback means every outcome is dropped. A transport
     * failure and an unparsable body both reach the caller as the same fixed-message
     * BasicApiException, so the message cannot tell them apart.
     */
    protected static <T> void callMethod(Method method, final String path, Map<String, String> header, List<NameValueUtils.NameValuePair> params, final IRequestCallback<BasicResponse<T>> callback, final Class<T> clazz) {
        NapiClient.getInstance().request(method, path, header, params, new RequestHandler() {
            @Override
            public void onSuccess(@NonNull HttpRequest request, int httpCode, String result) {
                if (callback != null) {
                    // T is erased at runtime, so this hand-built ParameterizedType tells the JSON
                    // parser the full type BasicResponse<clazz>. For clazz = GCStartModel.class,
                    // the parser sees BasicResponse<GCStartModel> rather than a bare
                    // BasicResponse.
                    BasicResponse<T> basicResponse = JSONUtils.toObj(result, new ParameterizedType() {
                        @Override
                        public Type[] getActualTypeArguments() {
                            return new Class[]{clazz};
                        }

                        @Override
                        public Type getRawType() {
                            return BasicResponse.class;
                        }

                        @Override
                        public Type getOwnerType() {
                            return null;
                        }
                    });
                    // A null result from JSONUtils.toObj is treated as a malformed response and
                    // reported with the fixed message.
                    if (basicResponse == null) {
                        callback.onFailed(new BasicApiException("网络返回异常，请稍后重试"));
                    } else {
                        // Code 0 means success. Any other code goes to onFailed together with the
                        // server's own message.
                        if (basicResponse.code == 0) {
                            callback.onSuccess(basicResponse);
                        } else {
                            callback.onFailed(new BasicApiException(basicResponse.code, basicResponse.message));
                        }
                    }
                }

            }

            @Override
            public void onFailed(@NonNull HttpRequest request, String errorMsg, Throwable exception) {
                if (callback != null) {
                    callback.onFailed(new BasicApiException("网络返回异常，请稍后重试"));
                }
            }

            @Override
            public void onCancel(@NonNull HttpRequest request) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Same flow as callMethod, but the body is handed over as a raw string whatever it contains,
     * with no code check. url is used exactly as given.
     */
    public static void execMethod(Method method, String url, Map<String, String> header, List<NameValueUtils.NameValuePair> params, final IRequestCallback<String> callback){
        NapiClient.getInstance().request(method, url, header, params, new RequestHandler() {
            @Override
            public void onSuccess(@NonNull HttpRequest request, int httpCode, String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(@NonNull HttpRequest request, String errorMsg, Throwable exception) {
                if (callback != null) {
                    callback.onFailed(new BasicApiException("网络返回异常，请稍后重试"));
                }
            }

            @Override
            public void onCancel(@NonNull HttpRequest request) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Maps null to "" and returns every other string unchanged, including an empty one.
     */
    private static String setNotNull(String param) {
        return param == null ? "" : param;
    }
}
