/*
 * Builds an OkHttp request from a method, a URL, headers and name/value parameters, sends it
 * asynchronously on ClientFactory's shared client, and returns an HttpRequest holding the call so
 * it can be cancelled. OkHttp's callback thread reads the whole body. The outcome is then posted
 * to the main looper as success for 2xx, failure with "HTTP code" for other codes, cancel for a
 * cancelled call, or failure with the exception.
 */
package com.norvarel.framework.http.napi;

import android.os.Handler;
import android.os.Looper;

import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.basic.ClientFactory;
import com.norvarel.framework.http.napi.handler.RequestHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * napi client: sends a request asynchronously on the shared client and posts the result to the
 * handler on the main looper.
 */
public class NapiClient {
    private static final NapiClient instance = new NapiClient();
    /**
     * Bound to the main looper, so handler callbacks run on the UI thread whatever thread OkHttp
     * uses.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NapiClient getInstance() {
        return instance;
    }

    /** Sends url with the headers and params (null values sent empty); see Method. */
    public HttpRequest request(Method method, String url, Map<String, String> headers,
                         List<NameValueUtils.NameValuePair> params, final RequestHandler handler) {
        final HttpRequest req = new HttpRequest(method, url);
        Request.Builder rb = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value with the same name.
                rb.header(header.getKey(), header.getValue());
            }
        }
        if (method == Method.Post) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (NameValueUtils.NameValuePair p : params) {
                    form.add(p.getName(), value(p));
                }
            }
            rb.url(url).post(form.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException for a malformed or non-http(s) URL
            // before anything is sent; query parameters already in the URL are kept, and the new
            // ones are appended.
            HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (NameValueUtils.NameValuePair p : params) {
                    ub.addQueryParameter(p.getName(), value(p));
                }
            }
            rb.url(ub.build());
        }
        // The call is stored before enqueue, so cancel() on the returned request always has a call
        // to act on.
        req.call = ClientFactory.getInstance().getClient().newCall(rb.build());
        req.call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path out of this method.
                try (Response r = response) {
                    final int code = r.code();
                    // The body is read fully here, off the main thread, because it cannot be read
                    // after the response is closed.
                    final String body = r.body().string();
                    if (r.isSuccessful()) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onSuccess(req, code, body);
                            }
                        });
                    } else {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onFailed(req, "HTTP " + code, null);
                            }
                        });
                    }
                } catch (IOException e) {
                    // A failure while reading the body is handled like a transport failure,
                    // including the cancel check.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp reports a cancelled call as an IOException; isCanceled tells a cancel
                // apart from a real network error.
                if (call.isCanceled()) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onCancel(req);
                        }
                    });
                } else {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailed(req, e.getMessage(), e);
                        }
                    });
                }
            }
        });
        return req;
    }

    private static String value(NameValueUtils.NameValuePair p) {
        // A null value becomes an empty string, so the pair is sent as "name=".
        return p.getValue() == null ? "" : p.getValue();
    }
}
