/*
 * Starts a JDK HttpServer on a free loopback port. It records the tuid header, the content type
 * and the raw body of each request, then always replies 500 with no body. NapiClient posts a form
 * there with one header and three fields. The handler's outcome goes into an array, which the test
 * awaits by idling the main looper. The asserts then check the failure text and the exact bytes
 * that reached the server.
 */
package com.norvarel.framework.http.napi;

import static org.junit.Assert.*;

import android.app.Application;

import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.napi.handler.RequestHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** napi rules: Post sends a form with the headers; a non-2xx reply is a failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NapiTest {
    @Test
    public void postSendsFormAndNon2xxFails() throws Exception {
        String[] seen = new String[2];
        // Port 0 lets the OS choose a free port, which is read back through getAddress().getPort()
        // to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            seen[0] = ex.getRequestHeaders().getFirst("tuid") + " " + ex.getRequestHeaders().getFirst("Content-Type");
            seen[1] = new String(ex.getRequestBody().readAllBytes());
            // A length of -1 sends no body, and 500 is the non-2xx status that must count as a
            // failure.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        server.start();
        String[] result = new String[1];
        // The fields cover a value with a space, an int and a null, so each encoding case reaches
        // the wire.
        NapiClient.getInstance().request(Method.Post, "http://127.0.0.1:" + server.getAddress().getPort() + "/log",
                Collections.singletonMap("tuid", "t1"), NameValueUtils.create().add("topic", "a b").add("v", 3).add("n", null).toList(), new RequestHandler() {
                    @Override
                    public void onSuccess(HttpRequest request, int httpCode, String body) {
                        result[0] = "success";
                    }

                    @Override
                    public void onFailed(HttpRequest request, String errorMsg, Throwable exception) {
                        result[0] = errorMsg + " " + exception;
                    }

                    @Override
                    public void onCancel(HttpRequest request) {
                        result[0] = "cancel";
                    }
                });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The server is stopped before the asserts so a failing assert cannot leave the port
        // bound.
        server.stop(0);
        // errorMsg is "HTTP 500" and the exception is null, and string concatenation yields "HTTP
        // 500 null".
        assertEquals("HTTP 500 null", result[0]);
        assertEquals("t1 application/x-www-form-urlencoded", seen[0]);
        // Worked: "a b" becomes a%20b (not a plus sign), 3 becomes "3", and null becomes an empty
        // value. The fields are joined with & in insertion order.
        assertEquals("topic=a%20b&v=3&n=", seen[1]);
    }
}
