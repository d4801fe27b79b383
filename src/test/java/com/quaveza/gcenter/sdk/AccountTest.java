/*
 * Drives init, login, logout and an expired-token login through the script bridge and
 * GCPlatformCallBack. The answers the game receives are read as the script strings the SDK emits,
 * awaited by name. ChannelPlatform.events records what reached the platform. The splash, shown by
 * lookAd with AdType 2, is tracked through the activity's view count.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;

import com.quaveza.gcenter.base.manager.GCPlatformCallBack;
import com.quaveza.gcenter.base.platform.PlatformUserInfo;
import com.quaveza.gcenter.channel.ChannelPlatform;
import com.telvovex.na.game.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.quaveza.gcenter.sdk.SdkTests.*;
import static org.junit.Assert.*;

/** Init, login (with the splash it hides), logout and a login whose token has expired. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test public void initReachesThePlatformAndAnswers2000() {
        start();
        // start() runs init, and the platform must have seen it.
        assertTrue(ChannelPlatform.events.contains("init"));
        assertTrue(GCPlatformCallBack.get().isPlatformIsInit());
    }

    @Test public void loginAnswers3000WithTheTicketAndHidesTheSplash() {
        Activity a = start().get();
        int before = viewCount(a);
        // AdType 2 shows the splash, which adds views to the activity.
        Harness.call("lookAd", "{\"AdId\":\"s\",\"AdType\":2}");
        pump(200);
        assertTrue(viewCount(a) > before);
        Harness.call("sdkLogin", "{}");
        String js = await("sdkLoginBack");
        // The JSON's quotes are escaped inside the script's string literal.
        assertTrue(js, js.startsWith(NM + "sdkLoginBack('{\\\"code\\\":3000"));
        assertTrue(js, js.contains("t_g_ct_"));
        assertTrue(js, js.contains("\\\"platform\\\":\\\"gapp\\\"") && js.contains("\\\"appId\\\":\\\"10001\\\""));
        // The view count falling back to its earlier value shows that login removed the splash.
        assertEquals(before, viewCount(a));
        assertTrue(ChannelPlatform.events.contains("GcenterloginSuccess"));
    }

    @Test public void logoutAnswersSdkLogOutBack() {
        start();
        login();
        Harness.call("logout", null);
        assertEquals(NM + "sdkLogOutBack()", await("sdkLogOutBack"));
        assertTrue(ChannelPlatform.events.containsAll(Arrays.asList("logout", "GcenterlogoutSuccess")));
    }

    /**
     * The g_token call fails with 10001; the SDK answers the game 3001, which hides the splash
     * and sends sdkLoginBack with that code and no account.
     */
    @Test public void expiredTokenFailsTheLoginWith3001() {
        Activity a = start().get();
        int before = viewCount(a);
        Harness.call("lookAd", "{\"AdId\":\"s\",\"AdType\":2}");
        pump(200);
        // An empty platform token makes the g_token call fail with 10001.
        GCPlatformCallBack.get().loginCallBack(3000, "ok", new PlatformUserInfo("u1", "", false));
        // Polls up to 100 rounds of 50 ms for the splash to go away.
        for (int i = 0; i < 100 && viewCount(a) > before; i++) pump(50);
        assertEquals(before, viewCount(a));
        assertFalse(requests("/x/user/token").isEmpty());
        String js = await("sdkLoginBack");
        // The answer carries 3001 and an empty ticket.
        assertTrue(js, js.startsWith(NM + "sdkLoginBack('{\\\"code\\\":3001") && js.contains("\\\"ticket\\\":\\\"\\\""));
    }
}
