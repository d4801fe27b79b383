package com.quaveza.gcenter.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's web page: a WebView showing the "url" extra in the "orientation" extra's screen
 * orientation. Started without a url (the login-page action) it shows an empty page.
 */
public class GCWebViewActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ORIENTATION = "orientation";

    private WebView webView;

    public static void open(Context context, String url, int orientation) {
        Intent intent = new Intent(context, GCWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_ORIENTATION, orientation);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIntent().getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
