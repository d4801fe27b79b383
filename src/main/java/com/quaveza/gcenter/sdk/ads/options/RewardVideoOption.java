package com.quaveza.gcenter.sdk.ads.options;

/**
 * Reward-video request; index selects the ad slot.
 */
public class RewardVideoOption {
    public String index;
}
