/*
 * Checks for an active network before a request, and reports a NO_NETWORK failure to the callback
 * when there is none.
 */
package com.norvarel.framework.http.basic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvarel.framework.http.callback.HttpCallback;
import com.norvarel.framework.http.model.APIStatus;

public class NetworkChecker {

    /** False, after telling the callback, when the device has no connected network. */
    public static boolean check(Context context, HttpCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected, for example one still connecting, counts
        // as no network.
        if (info != null && info.isConnected()) {
            return true;
        }
        callback.onFailed(new APIStatus(APIStatus.NO_NETWORK, "network unavailable"));
        return false;
    }
}
