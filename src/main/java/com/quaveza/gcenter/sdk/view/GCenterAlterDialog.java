/*
 * Builds an alert from an Options object. The constructor applies the cancel settings, and
 * onCreate sets the message and wires both buttons through bind. No button closes the dialog on
 * its own, so a listener that wants it gone must call dismiss on the dialog it receives.
 */
package com.quaveza.gcenter.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvarel.qukan.a.d_2;
import com.quaveza.gcenter.sdk.R;

/**
 * An alert with a message and a cancel and a confirm button; each button hands the dialog and
 * itself to its listener, which decides whether the dialog closes.
 */
public class GCenterAlterDialog extends d_2 {

    public static class Options {
        public String message;
        public String cancelText;
        public String confirmText;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public OnClickListener cancelClickListener;
        public OnClickListener confirmClickListener;
    }

    public interface OnClickListener {
        void onClick(d_2 dialog, View v);
    }

    private final Options options;

    public GCenterAlterDialog(Activity activity, Options options) {
        super(activity);
        this.options = options;
        // Applied in the constructor, before any show, so both settings hold from the first
        // display.
        setCancelable(options.cancelable);
        setCanceledOnTouchOutside(options.canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gc_layout_dlg);
        ((TextView) findViewById(R.id.gc_dlg_tv_desc)).setText(options.message);
        // Cancel and confirm go through the same wiring; only the view id, the label and the
        // listener differ.
        bind(R.id.gc_dlg_bt_no, options.cancelText, options.cancelClickListener);
        bind(R.id.gc_dlg_bt_ok, options.confirmText, options.confirmClickListener);
    }

    private void bind(int id, String text, final OnClickListener listener) {
        TextView bt = findViewById(id);
        bt.setText(text);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button still shows its text, but a click does nothing
                // and the dialog stays open.
                if (listener != null) listener.onClick(GCenterAlterDialog.this, v);
            }
        });
    }

    /** Shows the dialog unless the activity is finishing or gone. */
    public void showReal(Activity activity) {
        // Showing a dialog on a finishing or destroyed activity fails for lack of a valid window,
        // so the call is dropped instead; isDestroyed needs API 17 or later.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) show();
    }
}
