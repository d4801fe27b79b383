/*
 * Gives each IAdBannerCallBack event an empty body, so a listener can subclass this and override
 * only the events it handles.
 */
package com.quaveza.gcenter.sdk.impl;

import com.quaveza.gcenter.base.interfaces.IAdBannerCallBack;

/**
 * No-op banner callback; override what you need.
 */
public class AdBannerCallBackAdapter implements IAdBannerCallBack {
    /**
     * Left empty, so an event that is not overridden is dropped without any effect.
     */
    @Override public void onAdLoadStart() { }
    @Override public void onAdLoadSuccess() { }
    @Override public void onAdLoadFailure(String msg) { }
    @Override public void onAdClick() { }
    @Override public void onADExposed() { }
    @Override public void onAdFailed(String msg) { }
}
