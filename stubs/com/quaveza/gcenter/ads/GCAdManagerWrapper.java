package com.quaveza.gcenter.ads;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

/**
 * Stand-in for the ad SDK: a reward video plays through step by step on the main looper; banner
 * and splash show a plain "AD" view in the container they are given. An empty slot id fails.
 */
public class GCAdManagerWrapper implements IAdManager {
    /** Test hook: videos close before they complete. */
    public static boolean closeEarly;

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override public void init(Application application) { }

    @Override
    public void showRewardVideoAd(Activity activity, String slotId, Bundle reportParams, final IAdRewardVideoCallBack cb) {
        main.post(cb::onAdLoadStart);
        if (TextUtils.isEmpty(slotId)) {
            main.post(() -> cb.onAdLoadFailure("no ad slot"));
            return;
        }
        main.post(cb::onAdLoadSuccess);
        main.post(cb::onAdShow);
        if (!closeEarly) main.post(cb::onAdComplete);
        main.post(cb::onAdClose);
    }

    @Override
    public void loadBannerAd(ViewGroup container, String slotId, String adType, Bundle reportParams, IAdBannerCallBack cb) {
        cb.onAdLoadStart();
        if (TextUtils.isEmpty(slotId)) {
            cb.onAdLoadFailure("no ad slot");
            return;
        }
        container.addView(adView(container, Color.YELLOW));
        cb.onAdLoadSuccess();
        cb.onADExposed();
    }

    @Override
    public void loadSplashAd(String slotId, String adType, Bundle reportParams, IBase1CallBack<String> cb) {
        if (TextUtils.isEmpty(slotId)) {
            cb.onCallBack(-1, "no ad slot");
            return;
        }
        cb.onCallBack(0, slotId);
    }

    @Override
    public void showSplashAd(ViewGroup container, IBase1CallBack<String> cb) {
        container.addView(adView(container, Color.CYAN), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cb.onCallBack(1, "show");
    }

    private static TextView adView(ViewGroup container, int color) {
        TextView v = new TextView(container.getContext());
        v.setText("AD");
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(color);
        v.setTextColor(Color.BLACK);
        return v;
    }
}
