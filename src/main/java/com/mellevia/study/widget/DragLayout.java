/*
 * A FrameLayout that slides its second child sideways to uncover its first. ViewDragHelper does
 * the dragging and settling, and a GestureDetector's result must also agree before a touch is
 * intercepted. The callback objects built in the constructor read and write this layout's state
 * through the static accessors, and they call dispatchDragEvent as the main view moves. That call
 * turns the position into a fraction and into open or close events. Children are picked in
 * onFinishInflate and sizes captured in onSizeChanged, so at least two children must be inflated
 * from XML before the first layout.
 */
package com.mellevia.study.widget;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.tools.DragGestureListener;
import com.android.tools.DragLayoutCallback;
import com.android.tools.DragState;
import com.android.tools.DragStateListener;

/**
 * Side-panel layout: its first child is the left panel, its second the main view, which slides
 * right over 0..range to show the panel; an optional third child follows the main view. Reports
 * open, drag (percent 0..1) and close to its DragStateListener.
 */
public class DragLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private View leftView;
    private View mainView;
    private View followView;
    private int width;
    private int height;
    /**
     * Drag span in pixels, 60% of the width. At 1080 px wide it is (int) 648.0 = 648, the left
     * edge the main view settles at when open.
     */
    private int range;
    /**
     * Current left of the main view, kept here so that onLayout puts the view back at its dragged
     * position instead of at 0 on every relayout.
     */
    private int mainLeft;
    /**
     * Decided once per gesture at ACTION_DOWN and reused for every later event of that gesture.
     */
    private boolean edgeDrag;
    /**
     * Starts as Close to match mainLeft's initial 0, so the first move away from 0 is seen as a
     * change.
     */
    private DragState state = DragState.Close;
    private DragStateListener dragStateListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragLayoutCallback(this));
        gestureDetector = new GestureDetector(context, new DragGestureListener(this));
    }

    // Accessors used by DragLayoutCallback.
    public static int getMainLeft(DragLayout layout) {
        return layout.mainLeft;
    }

    public static void setMainLeft(DragLayout layout, int mainLeft) {
        layout.mainLeft = mainLeft;
    }

    public static int getRange(DragLayout layout) {
        return layout.range;
    }

    public static View getMainView(DragLayout layout) {
        return layout.mainView;
    }

    public static View getLeftView(DragLayout layout) {
        return layout.leftView;
    }

    public static boolean isFollowViewEnabled(DragLayout layout) {
        return layout.followView != null;
    }

    public static View getFollowView(DragLayout layout) {
        return layout.followView;
    }

    public static int getLayoutWidth(DragLayout layout) {
        return layout.width;
    }

    public static int getLayoutHeight(DragLayout layout) {
        return layout.height;
    }

    public static void dispatchDragEvent(DragLayout layout, int mainLeft) {
        layout.dispatchDragEvent(mainLeft);
    }

    public void setDragStateListener(DragStateListener dragStateListener) {
        this.dragStateListener = dragStateListener;
    }

    /**
     * Called through the static bridge with the main view's new left. The fraction is left /
     * range, so left 324 with range 648 reports 0.5. The state is Close only at exactly 0, Open
     * only at exactly range, and Drag in between. open() and close() fire only on a change of
     * state, so moves inside the range fire neither, and settling back to 0 fires close() once.
     */
    private void dispatchDragEvent(int left) {
        // Before the first size change range is 0, so this guard also prevents a division by zero.
        // With no listener set, the state field is not updated either.
        if (dragStateListener == null || range == 0) {
            return;
        }
        dragStateListener.drag(left / (float) range);
        DragState last = state;
        state = left == 0 ? DragState.Close : left == range ? DragState.Open : DragState.Drag;
        if (state != last && state == DragState.Open) {
            dragStateListener.open();
        } else if (state != last && state == DragState.Close) {
            dragStateListener.close();
        }
    }

    public void open() {
        // smoothSlideViewTo returns true while the view still has to move. The redraw requested
        // here leads to computeScroll, which keeps the settling going frame by frame.
        if (dragHelper.smoothSlideViewTo(mainView, range, 0)) {
            postInvalidateOnAnimation();
        }
    }

    public void close() {
        if (dragHelper.smoothSlideViewTo(mainView, 0, 0)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftView = getChildAt(0);
        mainView = getChildAt(1);
        // Children past the third are ignored. With only two children there is no follow view.
        followView = getChildCount() > 2 ? getChildAt(2) : null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        range = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The left panel always fills the whole layout and never moves; only the main and follow
        // views are offset by mainLeft.
        leftView.layout(0, 0, width, height);
        mainView.layout(mainLeft, 0, mainLeft + width, height);
        if (followView != null) {
            followView.layout(mainLeft, 0, mainLeft + width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // While closed the panel is pulled from the left edge only, so that the pages and
            // lists inside keep their own horizontal swipes.
            edgeDrag = mainLeft > 0 || ev.getX() < width / 6f;
        }
        // The detector is fed every event before the short-circuit below, so it sees the whole
        // gesture even while edge dragging is off.
        boolean horizontal = gestureDetector.onTouchEvent(ev);
        // All three conditions must hold. When edgeDrag is false the helper never sees the event,
        // so the children keep the gesture.
        return edgeDrag && dragHelper.shouldInterceptTouchEvent(ev) && horizontal;
    }

    /**
     * Returns true so this layout keeps receiving the rest of any gesture it has taken over.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
