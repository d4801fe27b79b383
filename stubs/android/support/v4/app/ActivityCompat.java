package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/** Stand-in for the Android Support Library's ActivityCompat: the platform's own permission request. */
public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
