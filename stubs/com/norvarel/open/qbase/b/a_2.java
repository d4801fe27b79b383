package com.norvarel.open.qbase.b;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/** Stand-in for the maker's qbase library: the process-init notice, given on the main looper. */
public class a_2 {

    /** Called once the process init is done. */
    public interface a_3 {
        void onComplete(String processName, int processId, String msg);
    }

    /** The init has nothing to wait for here, so the callback is posted to the main looper at once. */
    public static void a(final a_3 callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onComplete(Application.getProcessName(), Process.myPid(), "ok"));
    }
}
