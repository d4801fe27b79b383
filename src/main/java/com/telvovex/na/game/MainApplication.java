/*
 * Supplies the SDK's base Application with this game's fixed identifiers through getGCParams.
 */
package com.telvovex.na.game;

import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.activity.GameApplication;

/**
 * The game's Application: gives the SDK this game's identity.
 */
public class MainApplication extends GameApplication {

  /**
   * Builds a new GCParams on every call through chained setters; the values are constants, so each
   * call yields the same settings.
   */
  @Override public GCParams getGCParams() {
    return new GCParams()
        .setVersionId("1")
        .setNativeId("n_10001")
        .setAppNameEn("telvovex")
        .setAppId("10001")
        .setClientId("c_10001")
        .setAccountId("acc_10001")
        .setUMAppKey("")
        .setBugLyAppId("");
  }
}
