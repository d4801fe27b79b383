/*
 * Registers one lifecycle listener on the application so that each Activity resume sends a page
 * "show" event, with the page name mapped by GCConfigManager. init does nothing when App's context
 * is not an Application, and calling it twice registers two listeners, doubling every event.
 */
package com.quaveza.gcenter.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.common.PointEvent;
import com.quaveza.gcenter.base.manager.GCConfigManager;

import java.util.HashMap;

/**
 * Page events: each Activity shown is reported as "app_page", the game's Activity under the name
 * "GameActivity".
 */
public class EventUtils {

    public static void init() {
        if (!(App.getContext() instanceof Application)) return;
        ((Application) App.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Fires on every resume, not only the first show, so returning to an Activity reports
            // it again.
            @Override public void onActivityResumed(Activity activity) {
                HashMap<String, String> params = new HashMap<>();
                params.put("page", GCConfigManager.getReportGameActivityName(activity.getClass().getName()));
                GBaseReport.reportGCSDKCommonEvent(PointEvent.APP.EVENT_PAGE, "show", params);
            }

            // The remaining lifecycle steps are required by the interface and report nothing.
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
