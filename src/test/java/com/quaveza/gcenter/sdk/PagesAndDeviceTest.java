/*
 * Exercises the remaining bridge calls: role reports, page openers, the teenager dialog, device
 * and app info, location, exit, lifecycle forwarding and the upgrade check. Started activities are
 * read back in order from the Robolectric application shadow, so each assertPage consumes one
 * intent. Platform effects are read from ChannelPlatform.events and network effects from the
 * backend's request record. Wi-Fi, location providers and permissions are set through shadows
 * before the call that reads them.
 */
package com.quaveza.gcenter.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;

import com.norvarel.framework.core.utils.LoginPageUtil;
import com.quaveza.gcenter.base.common.GCHosts;
import com.quaveza.gcenter.channel.ChannelPlatform;
import com.quaveza.gcenter.sdk.activity.GCWebViewActivity;
import com.quaveza.gcenter.sdk.manager.GCApplicationManager;
import com.quaveza.gcenter.sdk.view.GCTeenWarnDialog;
import com.quaveza.gcenter.sdk.view.GCenterAlterDialog;
import com.telvovex.na.game.Harness;
import com.telvovex.na.game.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.quaveza.gcenter.sdk.SdkTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Role report, pages, dialogs, device calls, location, exit, lifecycle and the upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class PagesAndDeviceTest {

    /**
     * Pops the next started intent, so consecutive calls see the activities in launch order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The default of -99 tells a missing extra apart from the -1 that some pages pass.
     */
    private static void assertPage(String url, int orientation) {
        Intent i = next();
        assertEquals(GCWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("url"));
        assertEquals(orientation, i.getIntExtra("orientation", -99));
    }

    @Test public void registerSendsUserAndRoleCreateReports() {
        start();
        // A single REGISTER report produces two reports, user_create and then role_create.
        Harness.call("reportData", "{\"type\":\"REGISTER\",\"id\":\"r1\",\"vip\":\"2\",\"name\":\"n\",\"time\":\"9\"}");
        assertEquals(Arrays.asList("report user_create", "report role_create"),
                ChannelPlatform.events.stream().filter(e -> e.startsWith("report")).collect(Collectors.toList()));
        List<String> types = new ArrayList<>();
        // Polls up to 50 rounds of 100 ms. The list is rebuilt each round because backendRequests
        // returns the whole record.
        for (int i = 0; i < 50 && types.size() < 2; i++) {
            pump(100);
            types.clear();
            for (Map<String, Object> r : Harness.backendRequests()) {
                Map<?, ?> p = (Map<?, ?>) r.get("params");
                // Only game_report events sent to the log host are counted.
                if ("log-server.example".equals(r.get("host")) && "game_report".equals(p.get("event"))) types.add((String) p.get("info_type"));
            }
        }
        Collections.sort(types); // the two posts may arrive in either order
        assertEquals(Arrays.asList("role_create", "user_create"), types);
    }

    @Test public void pagesOpenInTheWebActivity() {
        start();
        // The explicit orientation 0 is passed through, while the fixed pages below get -1.
        Harness.call("openWebPage", "{\"url\":\"https://game.example/p\",\"orientation\":0,\"engine\":1,\"mode\":0}");
        assertPage("https://game.example/p", 0);
        Harness.call("DrawCash", "");
        assertPage(GCHosts.COIN_CENTER_URL, -1);
        Harness.call("openFeedBack", null);
        assertPage(GCHosts.FEED_BACK_URL, -1);
        Harness.call("openQrGame", "https://game.example/qr");
        assertPage("https://game.example/qr", -1);
        Harness.call("callLoginPage", null);
        // The login page is opened by an action intent, not by the web activity.
        assertEquals(LoginPageUtil.ACTION_LOGIN_PAGE, next().getAction());
    }

    @Test public void teenagerProtectShowsTheServersDialog() {
        start();
        Harness.call("showTeenagerProtect", null);
        // The dialog appears only after the server answers, so this polls for up to about 5 s.
        for (int i = 0; i < 100 && !(latestDialog() instanceof GCTeenWarnDialog); i++) pump(50);
        assertTrue(latestDialog() instanceof GCTeenWarnDialog);
        assertTrue(latestDialog().isShowing());
    }

    @Test public void deviceAndAppInfo() {
        Activity a = start().get();
        assertEquals("{\"versionCode\":100,\"versionName\":\"1.0.0\",\"customVersion\":\"2.0.0\"}", Harness.call("getSdkVersion", null));
        assertEquals(a.getPackageName(), Harness.call("getPackName", null));
        // No OAID is available here, so the answer is empty.
        assertEquals("", Harness.call("GetoaId", null));
        assertFalse(((String) Harness.call("getMacID", null)).isEmpty());
        // Even with no Wi-Fi MAC address, getMacID must still return something.
        WifiInfo noMac = ShadowWifiInfo.newInstance();
        shadowOf(noMac).setMacAddress(null);
        shadowOf((WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(noMac);
        assertFalse(((String) Harness.call("getMacID", null)).isEmpty());
        assertNotNull(Harness.call("getUserAgent", null));
        assertEquals("127.0.0.1", Harness.call("getUserIP", null));
        assertEquals(Boolean.TRUE, Harness.call("isAppInstalled", a.getPackageName()));
        // Launching this app's own package starts MainActivity.
        Harness.call("startAppByPackName", a.getPackageName());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The string "0" becomes requested orientation 0.
        Harness.call("changeOritation", "0");
        assertEquals(0, a.getRequestedOrientation());
    }

    @Test public void locationAnswersTheFixOrEmptyOnFailure() {
        start();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        // With both providers off, the script gets an empty result.
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Harness.call("getUserLocation", null);
        assertEquals(NM + "LocationResult('');", await("LocationResult"));
        // Clears recorded scripts so the next await cannot match the first LocationResult.
        Harness.js().clear();
        // The permission and the enabled GPS provider must be in place before the fix is
        // simulated.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.5);
        l.setLongitude(121.25);
        slm.simulateLocation(l);
        Harness.call("getUserLocation", null);
        String js = await("LocationResult");
        // The coordinates appear in the JSON with its quotes escaped.
        assertTrue(js, js.contains("\\\"latitude\\\":31.5,\\\"longitude\\\":121.25"));
    }

    /** Back asks the platform, then the SDK's dialog; leaving finishes the app. */
    @Test public void exitThroughTheDialogClosesTheApp() {
        Activity a = start().get();
        // Back goes to the platform first, then the SDK's exit dialog appears.
        a.onBackPressed();
        assertTrue(ChannelPlatform.events.containsAll(Arrays.asList("exitGame", "onBackPressed")));
        assertTrue(latestDialog() instanceof GCenterAlterDialog);
        // Clicks the dialog's leave button by its visible text.
        assertTrue(click(latestDialog().getWindow().getDecorView(), "退出游戏"));
        pump(100);
        assertTrue(a.isFinishing());
        // ShadowProcess records that the app killed its own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test public void lifecycleAndPermissionsReachThePlatform() {
        ActivityController<MainActivity> c = start();
        c.pause().stop().restart().resume();
        // Request code 1 must be forwarded to the platform.
        c.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        c.pause().stop().destroy();
        // init comes first, then each lifecycle step in the order driven. The restart path adds
        // onRestart, onStart and onResume.
        assertEquals(Arrays.asList("init", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onRequestPermissionsResult 1", "onPause", "onStop", "onDestroy"), ChannelPlatform.events);
    }

    @Test public void upgradeCheckAnswers1000() {
        Activity a = start().get();
        final int[] code = {0};
        GCApplicationManager.checkAppUpgrade(a, (c, data) -> code[0] = c);
        // Polls up to 100 rounds of 50 ms for the upgrade answer.
        for (int i = 0; i < 100 && code[0] == 0; i++) pump(50);
        assertEquals(1000, code[0]);
    }
}
