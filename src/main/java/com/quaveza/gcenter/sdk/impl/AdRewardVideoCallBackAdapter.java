/*
 * Implements all seven reward-video events as empty methods, so a listener extends this and
 * overrides only the events it needs; any other event is dropped.
 */
package com.quaveza.gcenter.sdk.impl;

import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

/**
 * No-op reward-video callback; override what you need.
 */
public class AdRewardVideoCallBackAdapter implements IAdRewardVideoCallBack {
    @Override public void onAdLoadStart() { }
    @Override public void onAdLoadSuccess() { }
    @Override public void onAdLoadFailure(String msg) { }
    @Override public void onAdShow() { }
    @Override public void onAdClose() { }
    @Override public void onAdError(String msg) { }
    @Override public void onAdComplete() { }
}
