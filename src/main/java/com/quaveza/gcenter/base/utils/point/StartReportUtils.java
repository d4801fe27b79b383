package com.quaveza.gcenter.base.utils.point;

import android.app.Application;
import android.os.SystemClock;

import com.quaveza.gcenter.base.common.PointEvent;
import com.quaveza.gcenter.base.utils.GBaseReport;

import java.util.HashMap;

/**
 * Start-up report: how long the SDK's part of Application.onCreate took.
 */
public class StartReportUtils {

    private static long startTime;

    /** First step of the start. */
    public static void startReportInit() {
        startTime = SystemClock.elapsedRealtime();
    }

    /** Last step: reports "app_application_create" with the duration in ms. */
    public static void appCreate(Application application) {
        HashMap<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        GBaseReport.reportGCSDKCommonEvent(PointEvent.APP.EVENT_APP_CREATE, "success", params);
    }
}
