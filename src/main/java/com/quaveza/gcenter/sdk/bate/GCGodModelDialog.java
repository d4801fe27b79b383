package com.quaveza.gcenter.sdk.bate;

import android.content.Context;

import com.norvarel.qukan.a.d_2;

/**
 * The god-mode dialog; this build shows it nowhere, so it has no content.
 */
public class GCGodModelDialog extends d_2 {
    public GCGodModelDialog(Context context) {
        super(context);
    }
}
