/*
 * Records the code, URL and timing of a Retrofit response for the listeners.
 */
package com.norvarel.framework.http.model;

import okhttp3.Request;
import retrofit2.Response;

/**
 * Response event: code, URL and round-trip time.
 */
public class ResponseInfo {
    public final int code;
    public final String url;
    public final long tookMs;

    public ResponseInfo(Response<?> response) {
        okhttp3.Response raw = response.raw();
        Request request = raw.request();
        this.code = response.code();
        this.url = request.url().toString();
        // Both times come from the raw OkHttp response; a request sent at 1,000 ms and answered at
        // 1,250 ms gives a tookMs of 250.
        this.tookMs = raw.receivedResponseAtMillis() - raw.sentRequestAtMillis();
    }
}
