/*
 * OkHttp interceptor that passes each request down the chain unchanged. It converts a
 * NullPointerException whose message mentions ssl_session, ignoring case, into an IOException, and
 * rethrows any other one as it is.
 */
package com.norvarel.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SslSessionInterceptor implements Interceptor {

    /**
     * Compared against the lowercased message, so it must stay lowercase.
     */
    public static String sslSessionKey = "ssl_session";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (NullPointerException e) {
            //与ssl_session相关的空指针异常转为IOException抛出
            if (null != e.getMessage() && e.getMessage().toLowerCase().contains(sslSessionKey)) {
                throw new IOException(e.getMessage());
            } else {
                throw e;
            }
        }
    }
}
