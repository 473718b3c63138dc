/*
 * A PtrFrameLayout subclass that adds nothing. Having only the attribute constructor, it can only
 * be built from layout XML.
 */
package com.mellevia.study.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** The message screen's pull-to-refresh frame. */
public class PtrRefreshLayout extends PtrFrameLayout {

    public PtrRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
