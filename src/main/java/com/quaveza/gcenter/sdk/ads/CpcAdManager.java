/*
 * Front for an optional ad module: the single instance tries to create an implementation class by
 * reflection and forwards each load or show call to it. When that class cannot be created,
 * adManager stays null and each method reports a fixed failure message to its callback instead, if
 * one is given. Reward video calls first build a slot ID, an optional close countdown and a report
 * bundle from the config managers.
 */
package com.quaveza.gcenter.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.norvarel.platform.log.PlatformLog;
import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.bean.GCStartModel;
import com.quaveza.gcenter.base.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.manager.GCConfigManager;
import com.quaveza.gcenter.base.manager.GCmsConfigManager;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

import java.util.List;

public class CpcAdManager {
  /**
   * Static, yet assigned only by the constructor, which runs once when the Inner holder first
   * loads on a get() call; null means ads are unsupported.
   */
  private static IAdManager adManager;

  private CpcAdManager() {
    try {
      Class<?> wrapperClass = Class.forName("com.quaveza.gcenter.ads.GCAdManagerWrapper");
      adManager = (IAdManager) wrapperClass.newInstance();
    } catch (Exception e) {
      System.out.println("cpc ad not support");
    }
  }

  private static class Inner {
    private static CpcAdManager instance = new CpcAdManager();
  }

  public static CpcAdManager get() {
    return Inner.instance;
  }

  public boolean isAdSupport() {
    return adManager != null;
  }

  public void init(Application application) {
    if (isAdSupport()) adManager.init(application);
  }

  /**
   * 激励视频
   */
  public void showRewardAd(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack callBack) {
   PlatformLog.debug("GCenterSdkLog", "showRewardVideoAd");
    // Without an option, the literal text "null" serves as index for both the slot lookup and the
    // channel suffix.
    String index = "null";
    if (option != null){
      index =  option.index;
    }
    String slotID = GCmsConfigManager.get().getVideoSlotIdByIndex(index);
    int showCloseTime = -1;
    List<GCStartModel.AdRewardConfig> rewardConfigs = GCmsConfigManager.get().getAdRewardConfig(activity);
    // Scans every config without stopping, so when several entries share the slot ID the last
    // one's time wins; showCloseTime stays -1 if none matches.
    if (!rewardConfigs.isEmpty()){
      for (int i=0;i<rewardConfigs.size();i++){
        if (rewardConfigs.get(i).index.equals(slotID)){
          showCloseTime = rewardConfigs.get(i).time;
        }
      }
    }

    PlatformLog.debug("GCenterSdkLog-rewardAd","index:"+index +"   slotId:"+slotID);
    // Dotted channel tag, e.g. platform p, category c, app ID 123, source s and index 2 give
    // gmc.p.c.123.sp.s.sp_2.
    String channel = "gmc."
        + GCConfigManager.getConfig().APP_PLATFORM + "."
        + GCmsConfigManager.get().getAdCategory() + "."
        + GCConfigManager.getAppId() + ".sp."
        + GCConfigManager.getConfig().GAME_SOURCE + ".sp_" + index;

    Bundle reportParams = GCFunLocationProxy.get().createExtraBundle();
    reportParams.putString("channel", channel);
    reportParams.putString("user_label", GCmsConfigManager.get().getUserLabel());
    // Countdown keys are added only for a positive matched time, so a time of 0 or no match leaves
    // them out.
    if (showCloseTime > 0) {
      reportParams.putInt("countdown_style", 2);
      reportParams.putInt("showCloseTime", showCloseTime);
    }

    if (isAdSupport())
      adManager.showRewardVideoAd(activity, slotID, reportParams, callBack);
    else {
      if (callBack != null) callBack.onAdLoadFailure("\u5e7f\u544a\u52a0\u8f7d\u5668\u7a7a\u5f02\u5e38");
    }
  }

  public void showBannerAd(ViewGroup adContainer, String slotId, String adType, Bundle reportParams, IAdBannerCallBack callBack) {
    if (isAdSupport())
      adManager.loadBannerAd(adContainer, slotId, adType, reportParams, callBack);
    else {
      if (callBack != null) callBack.onAdLoadFailure("\u5e7f\u544a\u52a0\u8f7d\u5668\u7a7a\u5f02\u5e38");
    }
  }

  public void loadSplashAd(String slotId, String adType, Bundle reportParams, IBase1CallBack<String> callBack) {
    if (isAdSupport()) adManager.loadSplashAd(slotId, adType, reportParams,callBack);
    else {
      // Splash callbacks carry a code rather than a failure method, so failure is signalled as
      // -100 with the same message.
      if (callBack != null) callBack.onCallBack(-100, "\u5e7f\u544a\u52a0\u8f7d\u5668\u7a7a\u5f02\u5e38");
    }
  }

  public void showSplashAd(ViewGroup container, IBase1CallBack<String> callBack) {
    if (isAdSupport()) adManager.showSplashAd(container, callBack);
    else {
      if (callBack != null) callBack.onCallBack(-100, "\u5e7f\u544a\u52a0\u8f7d\u5668\u7a7a\u5f02\u5e38");
    }
  }
}
