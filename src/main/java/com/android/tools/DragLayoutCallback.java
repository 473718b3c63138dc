/*
 * ViewDragHelper callback that drives a DragLayout's sliding panel. It clamps the main offset to
 * the range 0 to the layout's range, decides on release whether to open or close, and on each
 * position change stores the new offset, lays out the follow, left and main views, and dispatches
 * a drag event. All state lives in the DragLayout and is read and written through its static
 * accessors.
 */
package com.android.tools;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.mellevia.study.widget.DragLayout;

public class DragLayoutCallback extends ViewDragHelper.Callback {
    final DragLayout dragLayout;

    public DragLayoutCallback(DragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    /**
     * Any child may be captured, so both the main view and the left view reach the callbacks
     * below.
     */
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true; //捕捉哪个view的拖动事件
    }

    /**
     * The bounds test uses the stored main offset plus dx, not left; e.g. mainLeft 10 and dx -15
     * give -5, so left becomes 0, and in-range values pass through unchanged.
     */
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) { //用来纠正left值的

        // 控制左边界
        if (DragLayout.getMainLeft(this.dragLayout) + dx < 0) {
            left = 0;
        } else if (DragLayout.getMainLeft(this.dragLayout) + dx > DragLayout.getRange(this.dragLayout)) {
        // 控制右边界
            left = DragLayout.getRange(this.dragLayout);
        }
        return left;
    }


    /**
     * Velocity decides first: any rightward fling opens and any leftward one closes; only a
     * zero-velocity release uses the thresholds, e.g. range 600 opens once the main view is past
     * 180.
     */
    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        if (xvel > 0) {
            // 向右滑动
            this.dragLayout.open();
        } else if (xvel < 0) {
            // 向左滑动
            dragLayout.close();
        } else if (releasedChild == DragLayout.getMainView(dragLayout) && DragLayout.getMainLeft(this.dragLayout) > DragLayout.getRange(dragLayout) * 0.3) {
            // 松开时 左面板大于了0.3比例
            dragLayout.open();
        } else if (releasedChild == DragLayout.getLeftView(dragLayout) && DragLayout.getMainLeft(dragLayout) > DragLayout.getRange(this.dragLayout) * 0.7) {
            // 松开时，如果右面板大于了0.7比例
            this.dragLayout.open();
        } else {
            // 关闭左面板
             this.dragLayout.close();
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        if (changedView == DragLayout.getMainView(this.dragLayout)) {
            DragLayout.setMainLeft(this.dragLayout, left); // 更新偏移值
        } else {
            // For any view other than the main one, the stored offset moves by dx instead of
            // taking the reported left.
            DragLayout.setMainLeft(this.dragLayout, DragLayout.getMainLeft(this.dragLayout) + dx);
        }
        // 防止越界
        if (DragLayout.getMainLeft(this.dragLayout) < 0) {
            DragLayout.setMainLeft(this.dragLayout, 0);
        } else if (DragLayout.getMainLeft(this.dragLayout) > DragLayout.getRange(this.dragLayout)) {
            DragLayout.setMainLeft(dragLayout, DragLayout.getRange(this.dragLayout));
        }
        // 同步各个view的位置
        if (DragLayout.isFollowViewEnabled(this.dragLayout)) {
            DragLayout.getFollowView(this.dragLayout).layout(DragLayout.getMainLeft(dragLayout), 0, DragLayout.getMainLeft(this.dragLayout) + DragLayout.getLayoutWidth(this.dragLayout), DragLayout.getLayoutHeight(this.dragLayout));
        }
        // Dragging the left view pins it back at 0 and moves the main view to the stored offset
        // instead.
        if (changedView == DragLayout.getLeftView(dragLayout)) {
            DragLayout.getLeftView(dragLayout).layout(0, 0, DragLayout.getLayoutWidth(this.dragLayout), DragLayout.getLayoutHeight(this.dragLayout));
            DragLayout.getMainView(dragLayout).layout(DragLayout.getMainLeft(dragLayout), 0, DragLayout.getMainLeft(this.dragLayout) + DragLayout.getLayoutWidth(this.dragLayout), DragLayout.getLayoutHeight(this.dragLayout));
        }
        // 状态
        DragLayout.dispatchDragEvent(this.dragLayout, DragLayout.getMainLeft(dragLayout));
    }

    /**
     * A nonzero range lets ViewDragHelper treat children as horizontally draggable across the full
     * layout width.
     */
    @Override
    public int getViewHorizontalDragRange(View child) {
        return DragLayout.getLayoutWidth(dragLayout);
    }

}
