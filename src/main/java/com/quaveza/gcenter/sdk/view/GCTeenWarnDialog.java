/*
 * Fills the common dialog layout with a GCTeenModel's title and desc; the confirm button only
 * dismisses it.
 */
package com.quaveza.gcenter.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvarel.qukan.a.d_2;
import com.quaveza.gcenter.base.bean.GCTeenModel;
import com.quaveza.gcenter.sdk.R;

/**
 * The teen-mode notice: the server's title and text with an "I know" button that closes it.
 */
public class GCTeenWarnDialog extends d_2 {
    private final GCTeenModel model;

    public GCTeenWarnDialog(Activity activity, GCTeenModel model) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model's fields are read here, when the dialog is first shown, not in the
        // constructor, so changes made to the model before show still appear.
        setContentView(R.layout.gc_dlg_common);
        ((TextView) findViewById(R.id.gc_dlg_tv_title)).setText(model.title);
        ((TextView) findViewById(R.id.gc_dlg_tv_desc)).setText(model.desc);
        findViewById(R.id.gc_dlg_bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is all the button does; no result reaches the caller.
                dismiss();
            }
        });
    }
}
