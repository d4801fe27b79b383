package com.norvarel.framework.core.utils;

import android.app.Activity;
import android.content.Intent;

public class LoginPageUtil {
    /** The app's manifest maps this action to its login web page. */
    public static final String ACTION_LOGIN_PAGE = "com.norvarel.framework.action.LOGIN_PAGE";

    /** Opens the login page inside this app. */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(ACTION_LOGIN_PAGE).setPackage(activity.getPackageName()));
    }
}
