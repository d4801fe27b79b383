package com.quaveza.gcenter.sdk.interfaces;

/**
 * Reward-video events; onAdComplete means the video was watched to the end.
 */
public interface IAdRewardVideoCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String msg);

    void onAdShow();

    void onAdClose();

    void onAdError(String msg);

    void onAdComplete();
}
