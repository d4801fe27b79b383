package com.norvarel.qukan.a;

import android.app.Dialog;
import android.content.Context;

import com.quaveza.gcenter.sdk.R;

/** Stand-in for the maker's base dialog: a plain Dialog in the SDK's translucent dialog theme. */
public class d_2 extends Dialog {
    public d_2(Context context) {
        super(context, R.style.GCAlphaDialog);
    }
}
