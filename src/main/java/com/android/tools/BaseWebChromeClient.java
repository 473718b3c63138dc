/*
 * Copies each page title the WebView reports into the title bar of the BaseActivity that hosts it.
 */
package com.android.tools;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mellevia.study.activity.BaseActivity;

/** Shows a page's title in the title bar of the screen that holds the WebView. */
public class BaseWebChromeClient extends WebChromeClient {

    /**
     * The view's context must be a BaseActivity; any other context makes the cast throw.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        ((BaseActivity) view.getContext()).setTitleText(title);
    }
}
