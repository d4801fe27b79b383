package com.quaveza.gcenter.base.manager;

import android.app.Activity;

import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.telvovex.na.game.Harness;

import org.robolectric.Robolectric;

import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Shared steps of the base-layer tests. */
final class BaseTests {

    /** Runs the main looper until done, at most 10 s. */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Harness.step();
        }
    }

    static void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) Harness.step();
    }

    /** Starts the backend, lets the app start's loads finish, then clears the backend's record. */
    static void settle() {
        Harness.startBackend();
        long end = System.currentTimeMillis() + 10000;
        while (GCConfigLoader.isConfigLoading && System.currentTimeMillis() < end) Harness.step();
        GCConfigLoader.isConfigLoading = false;
        pump(300);
        Harness.resetBackend();
    }

    /** Runs a fresh config load and returns its answer. */
    static Boolean loadConfig() {
        GCConfigLoader.isConfigLoaded = false;
        final Boolean[] result = {null};
        GCConfigLoader.loadConfig((code, ok) -> result[0] = ok);
        until(() -> result[0] != null);
        return result[0];
    }

    /** How many requests the backend got on this path. */
    static int count(String path) {
        int n = 0;
        for (Map<String, Object> r : Harness.backendRequests()) if (path.equals(r.get("path"))) n++;
        return n;
    }

    /** A parameter of the last request on this path, waiting up to 10 s for one. */
    @SuppressWarnings("unchecked")
    static Object param(String path, String name) {
        until(() -> count(path) > 0);
        Object value = null;
        for (Map<String, Object> r : Harness.backendRequests()) {
            if (path.equals(r.get("path"))) value = ((Map<String, Object>) r.get("params")).get(name);
        }
        return value;
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records the game's login answer. */
    static class Game implements IGCCallBack {
        int code;
        GCUserInfo user;

        @Override public void initCallBack(int state, String msg) { }
        @Override public void loginCallBack(int state, String msg, GCUserInfo userInfo) {
            code = state;
            user = userInfo;
        }
        @Override public void logoutCallBack(int state, String msg) { }
        @Override public void exitCallBack(int state, String msg) { }
    }
}
