package com.quaveza.gcenter.base.manager;

import com.quaveza.gcenter.base.common.PointEvent;
import com.quaveza.gcenter.base.utils.GBaseReport;

/**
 * Attribution events.
 */
public class GCAttributionReporter {

    /** The platform login succeeded (the token chain may still fail). */
    public static void loginComplete() {
        GBaseReport.reportAppEvent(PointEvent.LOGIN.EVENT_LOGIN_SUCCESS, "success");
    }
}
