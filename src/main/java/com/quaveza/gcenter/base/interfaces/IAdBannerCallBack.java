/*
 * Reports load start, load success or failure, click, exposure and a separate failure; failures
 * carry a message text.
 */
package com.quaveza.gcenter.base.interfaces;

/**
 * Banner ad events.
 */
public interface IAdBannerCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String msg);

    void onAdClick();

    void onADExposed();

    void onAdFailed(String msg);
}
