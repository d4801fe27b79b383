/*
 * Robolectric tests of the SDK's views on a plain Activity: banners built by banner, the alert
 * dialog's texts and listeners, and the AMS hook. The banner and alert tests find views by their
 * SDK resource ids. The hook test puts a recording proxy into ActivityManager's cached service
 * through reflection, checks the wrapper, and sets the cache back to null afterwards.
 */
package com.quaveza.gcenter.sdk.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaveza.gcenter.sdk.R;
import com.quaveza.gcenter.sdk.impl.AdBannerCallBackAdapter;
import com.quaveza.gcenter.sdk.utils.hook.GCAmsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Banner placement and close button, the alert's buttons, the AMS hook. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit makes a new ViewsTest for each test method, so each test gets its own Activity;
     * setup() takes it through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * closeBt is the close button's position code; the first test expects 1 to mean top-left.
     */
    private BannerAdView banner(int position, int offset, int closeBt) {
        BannerAdView.Options o = new BannerAdView.Options();
        o.bannerPosition = position;
        o.offset = offset;
        o.closeAble = true;
        o.closeBtPosition = closeBt;
        o.index = "b";
        BannerAdView v = new BannerAdView(activity, o, new AdBannerCallBackAdapter());
        v.attachToActivity(activity);
        return v;
    }

    @Test public void bannerSitsAtItsEdgeWithTheOffsetAndTheCloseButtonDetachesIt() {
        BannerAdView top = banner(BannerAdView.POSITION_TOP, 12, 1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) top.getLayoutParams();
        assertEquals(Gravity.TOP, lp.gravity);
        assertEquals(12, lp.topMargin);
        View close = top.findViewById(R.id.iv_close);
        // With closeBt 1 the close button is expected at the banner's top-left corner.
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) close.getLayoutParams()).gravity);
        // The banner is expected directly inside the window's content frame, and a click on its
        // close button is expected to leave it with no parent.
        assertEquals(activity.findViewById(android.R.id.content), top.getParent());
        assertTrue(close.performClick());
        assertNull(top.getParent());

        // A bottom banner is expected to take its offset as its bottom margin: 7 here, where the
        // top banner used 12 as its top margin.
        lp = (FrameLayout.LayoutParams) banner(BannerAdView.POSITION_BOTTOM, 7, 2).getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(7, lp.bottomMargin);
    }

    @Test public void alertButtonsShowTheirTextsAndCallTheirListener() {
        final List<String> clicks = new ArrayList<>();
        GCenterAlterDialog.Options o = new GCenterAlterDialog.Options();
        o.message = "msg";
        o.cancelText = "no";
        o.confirmText = "yes";
        // Records whether the view handed to the listener is the no button itself.
        o.cancelClickListener = (d, v) -> clicks.add("cancel " + (v.getId() == R.id.gc_dlg_bt_no));
        // Records whether the dialog is still showing when confirm runs; the expected true comes
        // after no was clicked first.
        o.confirmClickListener = (d, v) -> clicks.add("confirm " + d.isShowing());
        GCenterAlterDialog dialog = new GCenterAlterDialog(activity, o);
        dialog.showReal(activity);
        assertEquals("msg", ((TextView) dialog.findViewById(R.id.gc_dlg_tv_desc)).getText().toString());
        TextView no = dialog.findViewById(R.id.gc_dlg_bt_no);
        TextView ok = dialog.findViewById(R.id.gc_dlg_bt_ok);
        assertEquals("no", no.getText().toString());
        no.performClick();
        ok.performClick();
        // Order and count matter: one entry for each click, no first.
        assertEquals(List.of("cancel true", "confirm true"), clicks);
    }

    @Test public void aliveActivityOnlyShowsTheAlert() {
        // After finish() the activity is finishing, and showReal is expected to leave the dialog
        // hidden.
        activity.finish();
        GCenterAlterDialog dialog = new GCenterAlterDialog(activity, new GCenterAlterDialog.Options());
        dialog.showReal(activity);
        assertFalse(dialog.isShowing());
    }

    /** The service cached in ActivityManager's singleton is wrapped once and still answers each call. */
    @Test public void amsHookWrapsTheServiceOnceAndForwards() throws Exception {
        // IActivityManagerSingleton is ActivityManager's static android.util.Singleton for the
        // IActivityManager service; once mInstance is set, Singleton's get() returns it.
        Field f = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
        f.setAccessible(true);
        Class<?> singleton = Class.forName("android.util.Singleton");
        Field instance = singleton.getDeclaredField("mInstance");
        instance.setAccessible(true);
        Class<?> iam = Class.forName("android.app.IActivityManager");
        List<String> calls = new ArrayList<>();
        // A recording fake service: each call adds its method name and returns null.
        Object fake = Proxy.newProxyInstance(iam.getClassLoader(), new Class<?>[]{iam}, (p, m, a) -> {
            calls.add(m.getName());
            return null;
        });
        // Installs the fake as the cached service, so the hook has a known object to wrap.
        instance.set(f.get(null), fake);
        try {
            GCAmsHelper.hookAMS();
            // The second call checks that hooks do not stack: the handler's real field must still
            // hold the fake, not an earlier proxy.
            GCAmsHelper.hookAMS();
            Object service = singleton.getMethod("get").invoke(f.get(null));
            InvocationHandler h = Proxy.getInvocationHandler(service);
            // The handler is recognised by its nested class name GCAmsHelper$Hook.
            assertTrue(h.getClass().getName().endsWith("GCAmsHelper$Hook"));
            Field real = h.getClass().getDeclaredField("real");
            real.setAccessible(true);
            assertSame(fake, real.get(h));
            // A call through the wrapper must reach the fake exactly once.
            iam.getMethod("getCurrentUser").invoke(service);
            assertEquals(List.of("getCurrentUser"), calls);
        } finally {
            // Clears the cached service so neither the fake nor its wrapper outlives this test.
            instance.set(f.get(null), null);
        }
    }
}
