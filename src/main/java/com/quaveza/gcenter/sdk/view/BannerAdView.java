package com.quaveza.gcenter.sdk.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaveza.gcenter.base.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.sdk.R;
import com.quaveza.gcenter.sdk.ads.CpcAdManager;

/**
 * A banner ad over the activity's content, at its top or bottom edge. The ad loads into
 * R.id.banner_ad_container when the view is attached; the close button detaches it.
 */
public class BannerAdView extends FrameLayout {

    /** bannerPosition values. */
    public static final int POSITION_TOP = 2561;
    public static final int POSITION_BOTTOM = 2562;

    public static class Options {
        /** POSITION_TOP or POSITION_BOTTOM; anything else is the bottom. */
        public int bannerPosition;
        public boolean closeAble;
        /** 1 puts the close button at the left corner, anything else at the right. */
        public int closeBtPosition;
        /** Distance in pixels from the banner's edge of the screen. */
        public int offset;
        /** The ad slot. */
        public String index;
    }

    private final Options options;
    private final IAdBannerCallBack callBack;
    private final ViewGroup container;

    public BannerAdView(Activity activity, Options options, IAdBannerCallBack callBack) {
        super(activity);
        this.options = options;
        this.callBack = callBack;
        LayoutInflater.from(activity).inflate(R.layout.gc_layout_ad_banner, this, true);
        container = findViewById(R.id.banner_ad_container);
        View close = findViewById(R.id.iv_close);
        if (options.closeAble) {
            close.setVisibility(VISIBLE);
            ((LayoutParams) close.getLayoutParams()).gravity =
                    Gravity.TOP | (options.closeBtPosition == 1 ? Gravity.LEFT : Gravity.RIGHT);
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    detachFromActivity();
                }
            });
        }
    }

    /** Adds the banner to the activity's content at the options' edge and loads the ad. */
    public void attachToActivity(Activity activity) {
        boolean top = options.bannerPosition == POSITION_TOP;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                top ? Gravity.TOP : Gravity.BOTTOM);
        if (top) {
            lp.topMargin = options.offset;
        } else {
            lp.bottomMargin = options.offset;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, lp);
        CpcAdManager.get().showBannerAd(container, options.index, "banner",
                GCFunLocationProxy.get().createExtraBundle(), callBack);
    }

    /** Removes the banner from the window it was added to. */
    public void detachFromActivity() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
