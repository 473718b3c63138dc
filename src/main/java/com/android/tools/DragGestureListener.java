/*
 * Decides scroll direction for a DragLayout gesture detector: onScroll returns true when
 * horizontal movement is at least as large as vertical.
 */
package com.android.tools;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.mellevia.study.widget.DragLayout;

public class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

    final DragLayout dragLayout;

    public DragGestureListener(DragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    /**
     * A tie counts as horizontal, so distanceX 5 and distanceY 5 give true, while distanceY -6
     * gives false.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // dragLayout水平滑动
        return Math.abs(distanceY) <= Math.abs(distanceX);
    }

}
