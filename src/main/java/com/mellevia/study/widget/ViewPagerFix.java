/*
 * A ViewPager that ignores touch swipes while swipeEnabled is false; it defaults to true, and
 * setCurrentItem keeps working either way.
 */
package com.mellevia.study.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose swiping can be switched off; with it off only code or the tabs turn pages. */
public class ViewPagerFix extends ViewPager {

    private boolean swipeEnabled = true;

    public ViewPagerFix(Context context) {
        super(context);
    }

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With swiping off, super is never consulted. The pager then never takes a touch from its
        // children, and its own drag handling does not run.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
