package com.quaveza.gcenter.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaveza.gcenter.channel.ChannelPlatform;
import com.telvovex.na.game.Harness;
import com.telvovex.na.game.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;

/** Shared steps of the SDK tests. */
final class SdkTests {
    static final String NM = "cc.torbebex.NativeManager.";

    /** Starts the app with a fresh platform record. */
    static ActivityController<MainActivity> start() {
        ChannelPlatform.events.clear();
        ActivityController<MainActivity> c = Harness.startApp();
        Harness.resetBackend();
        return c;
    }

    /** Lets the main looper and the GL queue run for ms. */
    static void pump(long ms) {
        Harness.await("\u0000", ms);
    }

    static String await(String fn) {
        String s = Harness.await(NM + fn, 10000);
        assertNotNull(fn, s);
        return s;
    }

    static void login() {
        Harness.call("sdkLogin", "{}");
        await("sdkLoginBack");
    }

    /** The backend requests whose path ends with path, waiting up to 5 s for the first. */
    static List<Map<String, Object>> requests(String path) {
        for (int i = 0; ; i++) {
            List<Map<String, Object>> r = new java.util.ArrayList<>();
            for (Map<String, Object> m : Harness.backendRequests()) {
                if (String.valueOf(m.get("path")).endsWith(path)) r.add(m);
            }
            if (!r.isEmpty() || i == 50) return r;
            pump(100);
        }
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Number of views in the activity's window. */
    static int viewCount(View v) {
        int n = 1;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += viewCount(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    static int viewCount(Activity a) {
        return viewCount(a.getWindow().getDecorView());
    }

    /** Clicks the view showing exactly this text. */
    static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
