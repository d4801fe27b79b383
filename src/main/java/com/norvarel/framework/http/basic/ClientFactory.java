/*
 * Keeps one shared OkHttpClient with fixed timeouts, the DnsManager resolver and an
 * SslSessionInterceptor; it is built on the first getClient call or eagerly by init. The download
 * and upload clients are derived from it with newBuilder, so they share its settings and
 * connection pool. Each adds a network interceptor that wraps the response or request body, so
 * every chunk read or written calls HttpCallback.onProgress with the running byte count and the
 * total. A derived client is built anew on every call and is not cached.
 */
package com.norvarel.framework.http.basic;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.http.SslSessionInterceptor;
import com.norvarel.framework.http.callback.HttpCallback;
import com.norvarel.framework.http.dns.DnsManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Builds the OkHttp clients: a shared one, and per-callback ones reporting download or upload
 * progress to HttpCallback.onProgress.
 */
public class ClientFactory {
    private static final ClientFactory instance = new ClientFactory();
    private OkHttpClient client;

    public static ClientFactory getInstance() {
        return instance;
    }

    /** (Re)builds the shared client. */
    public synchronized void init() {
        // Calling init again swaps in a new client; clients handed out earlier, including derived
        // ones, keep using the old instance.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .dns(DnsManager.getInstance(App.getContext()))
                .addInterceptor(new SslSessionInterceptor())
                .build();
    }

    public synchronized OkHttpClient getClient() {
        // Synchronized together with init, so two threads on first use cannot both build a client.
        if (client == null) {
            init();
        }
        return client;
    }

    public OkHttpClient getDownloadClient(final HttpCallback callback) {
        return getClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response r = chain.proceed(chain.request());
                return r.newBuilder().body(new ProgressBody(r.body(), callback)).build();
            }
        }).build();
    }

    public OkHttpClient getUploadClient(final HttpCallback callback) {
        return getClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final RequestBody body = chain.request().body();
                // A request without a body, such as a GET, is passed through untouched and makes
                // no progress calls.
                if (body == null) {
                    return chain.proceed(chain.request());
                }
                RequestBody counted = new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return body.contentType();
                    }

                    @Override
                    public long contentLength() throws IOException {
                        return body.contentLength();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        // total is the length the wrapped body declares, or -1 when it is unknown,
                        // which matches the onProgress convention.
                        final long total = contentLength();
                        BufferedSink out = Okio.buffer(new ForwardingSink(sink) {
                            long done;

                            @Override
                            public void write(Buffer source, long count) throws IOException {
                                // Progress is reported only after each chunk reaches the real
                                // sink; for a 10,000-byte body written in chunks of 8,192 and
                                // 1,808 bytes, the callback sees (8192, 10000) and then (10000,
                                // 10000).
                                super.write(source, count);
                                done += count;
                                callback.onProgress(done, total);
                            }
                        });
                        body.writeTo(out);
                        // The flush pushes the last buffered bytes through the counting sink;
                        // without it, the tail of the body would never be sent or counted.
                        out.flush();
                    }
                };
                // The request is rebuilt with the same method and the counting body, so its URL
                // and headers stay the same.
                return chain.proceed(chain.request().newBuilder().method(chain.request().method(), counted).build());
            }
        }).build();
    }

    /** Response body that reports the bytes read. */
    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressBody(ResponseBody body, HttpCallback callback) {
            this.body = body;
            // The total is read once, when the body is wrapped.
            final long total = body.contentLength();
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
                long done;

                @Override
                public long read(Buffer sink, long count) throws IOException {
                    long n = super.read(sink, count);
                    // read returns -1 at the end of the stream; only positive counts are added, so
                    // once the whole body is read, done equals the declared length.
                    if (n > 0) {
                        done += n;
                        callback.onProgress(done, total);
                    }
                    return n;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Callers must read through this wrapped source, because reading the inner body
            // directly would skip the counting.
            return source;
        }
    }
}
