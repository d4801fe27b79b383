package android.support.v4.content;

import android.content.Context;

/** Stand-in for the Android Support Library's ContextCompat: the platform's own permission check. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
