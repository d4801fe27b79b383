package com.norvarel.open.qbase.upgrade;

import android.app.Activity;

/**
 * Stand-in for the maker's qbase library: the app upgrade check. There is no upgrade server here,
 * so the check finds nothing and finishes.
 */
public class a_2 {

    public static a_2 a(Activity activity) {
        return new a_2();
    }

    public void a(Activity activity, boolean b1, boolean b2, c callback) {
        callback.onFinished();
    }
}
