/*
 * Checks reward video, banner and interstitial, each requested as lookAd over the bridge. The
 * reward result is read as a lookAdRes script call awaited for up to 10 s. The banner is checked
 * through the activity's view count and the interstitial through the latest dialog.
 * GCAdManagerWrapper.closeEarly is a static switch and is reset in finally.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;

import com.quaveza.gcenter.ads.GCAdManagerWrapper;
import com.quaveza.gcenter.sdk.view.GCenterAlterDialog;
import com.telvovex.na.game.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quaveza.gcenter.sdk.SdkTests.*;
import static org.junit.Assert.*;

/** Reward video, banner and interstitial through lookAd (the splash is in AccountTest). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Prefix of the script that carries the reward result. The tests compare it with '1' for a
     * full play and '0' for an early close.
     */
    private static final String LOOK = "cc[\"douzi\"].NativeManager.lookAdRes(";

    @Test public void rewardVideoWatchedToTheEndAnswers1() {
        start();
        Harness.call("lookAd", "{\"AdId\":\"1\",\"AdType\":1,\"visible\":true}");
        assertEquals(LOOK + "'1');", Harness.await(LOOK, 10000));
    }

    /** A video closed before it completes answers 0. */
    @Test public void rewardVideoClosedEarlyAnswers0() {
        start();
        // The static flag outlives the test, so the finally block restores full plays for the
        // tests after it.
        GCAdManagerWrapper.closeEarly = true;
        try {
            Harness.call("lookAd", "{\"AdId\":\"1\",\"AdType\":1,\"visible\":true}");
            assertEquals(LOOK + "'0');", Harness.await(LOOK, 10000));
        } finally {
            GCAdManagerWrapper.closeEarly = false;
        }
    }

    @Test public void bannerAttachesAndCloseBannerDetaches() {
        Activity a = start().get();
        int before = viewCount(a);
        Harness.call("lookAd", "{\"AdId\":\"b\",\"AdType\":3,\"visible\":true}");
        // Pumping lets the banner attach before the views are counted.
        pump(300);
        assertTrue(viewCount(a) > before);
        Harness.call("closeBanner", null);
        pump(100);
        assertEquals(before, viewCount(a));
    }

    @Test public void interstitialShowsAndCloseInsertAdCancels() {
        start();
        Harness.call("lookAd", "{\"AdId\":\"i\",\"AdType\":4}");
        pump(100);
        // The interstitial is shown as a GCenterAlterDialog.
        assertTrue(latestDialog() instanceof GCenterAlterDialog);
        assertTrue(latestDialog().isShowing());
        Harness.call("closeInsertAd", null);
        pump(100);
        assertFalse(latestDialog().isShowing());
    }
}
