/*
 * Contract for an ad module that covers setup, reward video, banner and splash ads; each ad call
 * takes a slot id, report parameters in a Bundle and a callback.
 */
package com.quaveza.gcenter.base.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quaveza.gcenter.base.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

/**
 * The optional ad module, loaded by name by CpcAdManager.
 */
public interface IAdManager {
    void init(Application application);

    void showRewardVideoAd(Activity activity, String slotId, Bundle reportParams, IAdRewardVideoCallBack callBack);

    void loadBannerAd(ViewGroup container, String slotId, String adType, Bundle reportParams, IAdBannerCallBack callBack);

    /** Negative codes mean failure. */
    void loadSplashAd(String slotId, String adType, Bundle reportParams, IBase1CallBack<String> callBack);

    /**
     * Splash ads use two steps: loadSplashAd fetches the ad, and this call draws it into the given
     * container.
     */
    void showSplashAd(ViewGroup container, IBase1CallBack<String> callBack);
}
