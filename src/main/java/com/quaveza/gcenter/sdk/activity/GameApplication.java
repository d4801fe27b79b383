/*
 * Base application that hands the SDK each lifecycle step: Android calls attachBaseContext before
 * onCreate, so the SDK receives the base context first, then initialization with subclass-supplied
 * parameters, then every configuration change.
 */
package com.quaveza.gcenter.sdk.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.GCenterSDK;

public abstract class GameApplication extends Application {
  private static final String TAG = "GameApplication";

  @Override public void onCreate() {
    super.onCreate();

    GCenterSDK.getInstance().applicationInit(this, getGCParams());

  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);

    GCenterSDK.getInstance().appAttachBaseContext(base);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    GCenterSDK.getInstance().appConfigurationChanged(newConfig);
  }


  /**
   * Called from onCreate, so implementations must return parameters without relying on state
   * created later.
   */
  public abstract GCParams getGCParams();
}
