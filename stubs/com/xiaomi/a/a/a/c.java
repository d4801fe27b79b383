package com.xiaomi.a.a.a;

import android.util.Log;

/** Stand-in for the Xiaomi push SDK's logger: Android's log. */
public class c {
    public static void d(String msg) {
        Log.d("push", msg);
    }
}
