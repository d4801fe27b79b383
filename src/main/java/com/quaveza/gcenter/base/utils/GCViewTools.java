package com.quaveza.gcenter.base.utils;

import android.app.Dialog;

/**
 * View helpers.
 */
public class GCViewTools {

    /** Cancels the dialog; a null dialog or a dead window is ignored. */
    public static void cancelDialogSafe(Dialog dialog) {
        if (dialog == null) return;
        try {
            dialog.cancel();
        } catch (Exception ignored) {
        }
    }
}
