package com.mellevia.study.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pull-to-refresh frame under the names the message screen drives it by: startRefresh is
 * autoRefresh, stopRefresh is refreshComplete.
 */
public class PtrRefreshLayout extends PtrFrameLayout {

    public PtrRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRefresh(boolean atOnce) {
        autoRefresh(atOnce);
    }

    public void stopRefresh() {
        refreshComplete();
    }
}
