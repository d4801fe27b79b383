package com.norvarel.framework.http.napi;

import okhttp3.Call;

/**
 * A request sent by NapiClient; cancel() ends it with handler.onCancel.
 */
public class HttpRequest {
    public final Method method;
    public final String url;
    Call call;

    HttpRequest(Method method, String url) {
        this.method = method;
        this.url = url;
    }

    public void cancel() {
        call.cancel();
    }
}
