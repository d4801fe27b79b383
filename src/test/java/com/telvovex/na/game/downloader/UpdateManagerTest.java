/*
 * Robolectric tests of the APK download started by the startDownLoad bridge call, against a local
 * HTTP server that serves fixed bytes only at /game.apk. Each test starts the app and calls
 * download. It then steps the app until the UpdateManager log tag shows the expected line. Last,
 * it checks the installer intent and the file in the external download folder.
 */
package com.telvovex.na.game.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.telvovex.na.game.Harness;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * These are not a real package; the test only compares them with the saved file.
     */
    private static final byte[] APK = "PK package bytes".getBytes();
    private HttpServer server;
    private File apk;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which download reads back; backlog 0 takes the
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", x -> {
            // The exact length is sent so the body ends after these bytes.
            x.sendResponseHeaders(200, APK.length);
            x.getResponseBody().write(APK);
            x.close();
        });
        server.start();
        Harness.startApp();
        // The expected name joins the packageName and appVersion given in download: com.game.two +
        // _ + 2.0 + .apk.
        apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), "com.game.two_2.0.apk");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void download(String path) {
        // The failure log line later names PushID 7 as push 7; path chooses the served file or the
        // missing one.
        Harness.call("startDownLoad", "{\"packageName\":\"com.game.two\",\"appVersion\":\"2.0\",\"downloadUrl\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + path + "\",\"PushID\":7}");
    }

    /** Runs the app until UpdateManager logged a line holding part (10 s at most). */
    private static boolean logged(String part) {
        // Each turn runs Harness.step, which moves the main looper clock on 10 ms and sleeps 10
        // ms, so the 10 s limit allows about 500 turns.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Harness.step()) {
            for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("UpdateManager")) if (l.msg.contains(part)) return true;
        }
        return false;
    }

    /** The installer intent started, if any. */
    private static Intent installer() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Drains the queue of started activities and skips intents that are not ACTION_VIEW;
        // drained intents are gone for later calls.
        for (Intent i; (i = app.getNextStartedActivity()) != null; ) if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        return null;
    }

    @Test
    public void downloadsAndStartsInstaller() throws Exception {
        download("/game.apk");
        assertTrue(logged("installer started"));
        Intent intent = installer();
        // The file is expected to be offered through the app's FileProvider authority under its
        // download path, not as a file URI.
        assertEquals(Uri.parse("content://com.telvovex.na.game.fileprovider/download/com.game.two_2.0.apk"), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void notFoundLeavesNoFileAndNoInstaller() {
        download("/missing.apk");
        // The server has no context for /missing.apk, so it answers 404; the log is expected to
        // carry status -10000 along with the HTTP code.
        assertTrue(logged("push 7: download failed: APIStatus{-10000, HTTP 404"));
        assertNull(installer());
        // A failed download is expected to leave no partial file behind.
        assertFalse(apk.exists());
    }
}
