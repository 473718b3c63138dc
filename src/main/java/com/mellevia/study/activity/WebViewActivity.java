/*
 * Loads the page named by the "url" extra into a WebView. A plain WebViewClient keeps navigation
 * inside the view, and the chrome client is given this activity so that page events can reach the
 * screen.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.WebViewChromeClient;
import com.pingshifen.teacher.R;

/** Shows the page at the "url" extra, under the page's own title. */
public class WebViewActivity extends BaseActivity {

    /**
     * Set in onCreate to this activity.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
