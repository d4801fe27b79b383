package com.quaveza.gcenter.sdk.interfaces;

import android.view.View;

/**
 * Told when an SDK view (the splash ad) is shown or hidden.
 */
public interface IGCViewStateListener {
    void show(View view, String s);

    void hide(View view, String s);
}
