/*
 * Starts a local HTTP server with a fixed reply for each path and points HttpConfig's base URL at
 * it. The tests then drive ApiServiceFactory's request, requestWithType, executeSync,
 * requestWithCallback and download calls against that server. Asynchronous callbacks push results,
 * errors and completion markers into one blocking queue, and each test pops them in the expected
 * order through next, which waits for each one. Synchronous paths are read with events.poll, which
 * does not wait, because their callbacks have already run by the time the call returns.
 */
package com.norvarel.framework.http;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.norvarel.framework.http.basic.ApiService;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.EnqueueCallback;
import com.norvarel.framework.http.callback.HttpCallback;
import com.norvarel.framework.http.listener.HttpListener;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.JFError;
import com.norvarel.framework.http.model.RequestType;
import com.norvarel.framework.http.model.ResponseInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The framework's HTTP calls against a plain-HTTP server in the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceFactoryTest {
    public static class Item {
        public String name;
    }

    private HttpServer server;
    /**
     * Shared by all callbacks within one test, so the queue order is the order in which the
     * framework delivered events.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final ApiServiceFactory factory = new ApiServiceFactory();
    private RequestUtils.Builder builder;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/ok", 200, "{\"name\":\"a\"}");
        reply("/bad", 200, "not json");
        reply("/empty", 200, "");
        reply("/missing", 404, "nope");
        // 10,000 bytes, "0123456789" repeated 1000 times, so the download test can check both the
        // full body and the final progress count.
        reply("/file", 200, "0123456789".repeat(1000));
        server.start();
        Context ctx = RuntimeEnvironment.getApplication();
        builder = new RequestUtils.Builder(ctx);
        // api is created only after the config starts, so it targets this server's port.
        HttpConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").start();
        api = factory.getApi();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once without waiting for exchanges still in progress.
        server.stop(0);
    }

    private void reply(String path, int code, String body) {
        server.createContext(path, ex -> {
            byte[] b = body.getBytes();
            // A length of -1 tells HttpServer there is no body, which is how /empty sends a
            // zero-length reply; a length of 0 would mean chunked encoding instead.
            ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            // Closing the exchange completes the response; without it the client would keep
            // waiting.
            ex.close();
        });
    }

    /**
     * Each call makes a callback that queues either the success result or the APIStatus, so tests
     * tell the two apart by type.
     */
    private HttpCallback callback() {
        return new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                events.add(result);
            }

            @Override
            public void onFailed(APIStatus error) {
                events.add(error);
            }
        };
    }

    private Object next() throws InterruptedException {
        // A timeout fails the test with "no callback" instead of hanging it.
        Object o = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no callback", o);
        return o;
    }

    @Test
    public void configuredRequestReachesCallbackAndListener() throws Exception {
        // The listener's events share the queue with the callback's, which lets the test check
        // that the listener's ResponseInfo arrives before the callback's body.
        HttpConfig.getInstance().addListener(new HttpListener() {
            @Override
            public void onResponse(ResponseInfo info) {
                events.add(info);
            }

            @Override
            public void onError(JFError error) {
                events.add(error);
            }
        });
        // request returns a non-null handle when the call starts; failedNetworkCheckStartsNothing
        // shows it returning null when no call starts.
        assertNotNull(factory.request(builder, api.get("ok"), callback()));
        ResponseInfo info = (ResponseInfo) next();
        assertEquals(200, info.code);
        assertTrue(info.url.endsWith("/ok"));
        // The plain callback receives the raw body string, not a parsed object.
        assertEquals("{\"name\":\"a\"}", next());
    }

    @Test
    public void requestWithTypeParsesOrFailsWithTheBody() throws Exception {
        factory.requestWithType(builder, api.get("ok"), Item.class, callback());
        assertEquals("a", ((Item) next()).name);
        factory.requestWithType(builder, api.get("bad"), Item.class, callback());
        APIStatus error = (APIStatus) next();
        // The server answered 200, yet a body that does not parse fails locally with LOCAL_ERROR
        // and carries the raw text in data.
        assertEquals(APIStatus.LOCAL_ERROR, error.code);
        assertEquals("not json", error.data);
    }

    @Test
    public void executeSyncReturnsParsedObject() {
        Item item = factory.executeSync(api.getSync("ok"), Item.class, callback());
        assertEquals("a", item.name);
        // On success, executeSync returns the object and never calls the callback.
        assertTrue(events.isEmpty());
    }

    @Test
    public void requestWithCallbackGivesBodyOrFailsWithTheCodeThenCompletes() throws Exception {
        EnqueueCallback cb = new EnqueueCallback() {
            @Override
            public void onSuccess(Object body) {
                events.add(body);
            }

            @Override
            public void onFailed(APIStatus error) {
                events.add(error);
            }

            @Override
            public void onCompleted() {
                events.add("completed");
            }
        };
        factory.requestWithCallback(builder, api.get("ok"), cb);
        assertEquals("{\"name\":\"a\"}", next());
        // Completion arrives as a separate event, after the body.
        assertEquals("completed", next());
        factory.requestWithCallback(builder, api.get("missing"), cb);
        // A 404 reaches onFailed with the HTTP status as its code, and onCompleted still follows,
        // so completion fires on failure as well.
        assertEquals(404, ((APIStatus) next()).code);
        assertEquals("completed", next());
    }

    @Test
    public void downloadLandsAtFilePath() throws Exception {
        // The sub folder does not exist yet, so the download must create missing parent
        // directories.
        File target = new File(Files.createTempDirectory("dl").toFile(), "sub/game.apk");
        DownloadInfo info = new DownloadInfo(target.getPath());
        // A one-element array lets the anonymous callback record values that the test reads
        // afterwards.
        long[] progress = {0};
        DownloadCallback cb = new DownloadCallback() {
            @Override
            public void onSuccess(Object result) {
                events.add(result);
            }

            @Override
            public void onFailed(APIStatus error) {
                events.add(error);
            }

            @Override
            public void onProgress(long current, long total) {
                progress[0] = current;
            }

            @Override
            public void onCompleted() {
                events.add("completed");
            }
        };
        factory.download(builder, factory.createApi(RequestType.Download, cb).download("file"), info, cb);
        // onSuccess receives the very DownloadInfo that was passed in.
        assertSame(info, next());
        assertEquals("completed", next());
        assertEquals("0123456789".repeat(1000), new String(Files.readAllBytes(target.toPath())));
        // The last progress report equals the full 10,000 bytes.
        assertEquals(10000, progress[0]);
        // The temporary and cache files used during the download are gone once the target file is
        // in place.
        assertFalse(new File(info.tempPath).exists());
        assertFalse(new File(info.cachePath).exists());
    }

    /** A transport failure is retried; a runOnCurrentThread download stays on the calling thread. */
    @Test
    public void retriedDownloadStaysOnTheCallingThread() throws Exception {
        File target = new File(Files.createTempDirectory("dl").toFile(), "game.apk");
        DownloadInfo info = new DownloadInfo(target.getPath());
        // true runs the whole download, retry included, on this test thread, which is why
        // events.poll below needs no wait.
        info.runOnCurrentThread = true;
        int[] calls = {0};
        // defer re-runs the lambda on each subscription: the first one sees calls 1 and emits the
        // IOException, and the retry sees 2 and emits the body "apk".
        Observable<ResponseBody> flaky = Observable.defer(() -> ++calls[0] == 1
                ? Observable.<ResponseBody>error(new IOException("connection reset"))
                : Observable.just(ResponseBody.create(null, "apk")));
        Thread[] thread = {null};
        factory.download(builder, flaky, info, new DownloadCallback() {
            @Override
            public void onSuccess(Object result) {
                thread[0] = Thread.currentThread();
                events.add(result);
            }

            @Override
            public void onFailed(APIStatus error) {
                events.add(error);
            }
        });
        // poll returns at once; a null here would mean the download had not finished on this
        // thread.
        assertSame(info, events.poll());
        assertSame(Thread.currentThread(), thread[0]);
        // Two subscriptions took place: the failed first attempt and one retry.
        assertEquals(2, calls[0]);
        assertEquals("apk", new String(Files.readAllBytes(target.toPath())));
    }

    @Test
    public void non2xxReplyFailsWithItsCode() throws Exception {
        factory.request(builder, api.get("missing"), callback());
        // request reports a non-2xx reply through onFailed, with the HTTP status as the code.
        assertEquals(404, ((APIStatus) next()).code);
    }

    @Test
    public void emptyBodyOrNoConnectionFails() {
        assertNull(factory.executeSync(api.getSync("empty"), Item.class, callback()));
        // An empty 200 body makes executeSync return null and fail with code 200, keeping the
        // server's status.
        assertEquals(200, ((APIStatus) events.poll()).code);
        // The absolute URL points at port 1, where the test expects no listener, so the failure is
        // local: LOCAL_ERROR rather than an HTTP code.
        assertNull(factory.executeSync(api.getSync("http://127.0.0.1:1/ok"), Item.class, callback()));
        assertEquals(APIStatus.LOCAL_ERROR, ((APIStatus) events.poll()).code);
    }

    @Test
    public void failedNetworkCheckStartsNothing() {
        ConnectivityManager cm = (ConnectivityManager) builder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadowed active network makes the framework's connectivity check fail
        // before any request is made.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(factory.request(builder, api.get("ok"), callback()));
        assertEquals(APIStatus.NO_NETWORK, ((APIStatus) events.poll()).code);
        // Only the NO_NETWORK failure is queued at this point; no request result follows it.
        assertTrue(events.isEmpty());
    }
}
