/*
 * Chrome client for the web view screen. Its only override passes the received title straight to
 * the base class, changing nothing.
 */
package com.android.tools;

import android.webkit.WebView;

import com.mellevia.study.activity.WebViewActivity;

public class WebViewChromeClient extends BaseWebChromeClient {

    final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);
    }

}
