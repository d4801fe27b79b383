/*
 * Measures foreground time per calendar day. init registers a lifecycle callback that counts
 * started activities, and when that count falls back to zero it passes the time since the count
 * left zero to record. record adds the session to the stored total when the stored day is today,
 * or starts a new total on a new day, then writes both preference keys and reports the session and
 * the day total. Each call to init registers another counter, and each counter records and reports
 * on its own.
 */
package com.quaveza.gcenter.base.utils.point;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.common.PointEvent;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.base.utils.GBaseReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Foreground time: each time the app goes to the background, the session's time is added to
 * today's total (KEY_RECORD_DAY / KEY_RECORD_TIME) and reported as "app_alive_time".
 */
public class TimeRecordUtil {

    private static final TimeRecordUtil INSTANCE = new TimeRecordUtil();

    public static TimeRecordUtil getInstance() {
        return INSTANCE;
    }

    public void init(final Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;
            private long since;

            @Override public void onActivityStarted(Activity activity) {
                // The clock starts only when the count goes from 0 to 1. Moving between the app's
                // own activities starts the next one before the previous one stops, so one session
                // stays open.
                if (started++ == 0) since = SystemClock.elapsedRealtime();
            }

            @Override public void onActivityStopped(Activity activity) {
                if (--started == 0) record(application, SystemClock.elapsedRealtime() - since);
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private void record(Application application, long duration) {
        // The day key is taken at the moment the app goes to the background, in the device's local
        // time zone. A session from 23:50 to 00:10 therefore adds all 20 minutes to the new day's
        // total.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        long total = duration;
        if (today.equals(PreferenceUtil.getString(application, PreKeySet.KEY_RECORD_DAY, ""))) {
            total += Long.parseLong(PreferenceUtil.getString(application, PreKeySet.KEY_RECORD_TIME, "0"));
        }
        PreferenceUtil.putString(application, PreKeySet.KEY_RECORD_DAY, today);
        PreferenceUtil.putString(application, PreKeySet.KEY_RECORD_TIME, String.valueOf(total));
        HashMap<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(duration));
        params.put("day_total", String.valueOf(total));
        GBaseReport.reportGCSDKCommonEvent(PointEvent.APP.EVENT_STAY, "background", params);
    }
}
