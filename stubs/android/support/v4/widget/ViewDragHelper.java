// Stand-in: a small working drag helper in place of the support library's ViewDragHelper, which the
// served support-v4 (r7) lacks. Own code, only what DragLayout uses: it captures the child under the
// finger once a horizontal drag starts, moves it through the Callback's clamp, reports the release
// with its velocity, and settles a child to a position with a Scroller.
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ViewDragHelper {

    /** What the dragging asks its owner; the names follow the support library's. */
    public static abstract class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }
    }

    private final ViewGroup parent;
    private final Callback callback;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocity;
    private View captured;
    private View settling;
    private float downX, downY, lastX;

    private ViewDragHelper(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        this.scroller = new Scroller(parent.getContext());
        ViewConfiguration config = ViewConfiguration.get(parent.getContext());
        this.touchSlop = config.getScaledTouchSlop();
        this.minFling = config.getScaledMinimumFlingVelocity();
    }

    public static ViewDragHelper create(ViewGroup parent, Callback callback) {
        return new ViewDragHelper(parent, callback);
    }

    /** True once a horizontal drag has captured a child, so the parent takes the gesture. */
    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return captured != null;
    }

    public void processTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && captured != null) {
            moveBy(captured, (int) (ev.getX() - lastX));
            lastX = ev.getX();
        }
    }

    private void track(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocity.clear();
                velocity.addMovement(ev);
                downX = lastX = ev.getX();
                downY = ev.getY();
                captured = null;
                scroller.abortAnimation();
                settling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (captured == null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    View child = childAt((int) downX, (int) downY);
                    // A child that the clamp would not move (a drag past its end) is not taken.
                    if (child != null && callback.getViewHorizontalDragRange(child) > 0
                            && callback.clampViewPositionHorizontal(child, child.getLeft() + (int) dx, (int) dx) != child.getLeft()
                            && callback.tryCaptureView(child, ev.getPointerId(0))) {
                        captured = child;
                        lastX = ev.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (captured != null) {
                    velocity.computeCurrentVelocity(1000);
                    float xvel = velocity.getXVelocity();
                    View released = captured;
                    captured = null;
                    callback.onViewReleased(released, Math.abs(xvel) < minFling ? 0 : xvel, 0);
                }
                velocity.recycle();
                velocity = null;
                break;
        }
    }

    private View childAt(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private void moveBy(View child, int dx) {
        int left = callback.clampViewPositionHorizontal(child, child.getLeft() + dx, dx);
        int moved = left - child.getLeft();
        if (moved != 0) {
            child.offsetLeftAndRight(moved);
            callback.onViewPositionChanged(child, child.getLeft(), child.getTop(), moved, 0);
        }
    }

    /** Starts moving the child to the position; true while there is a way to go (see continueSettling). */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        settling = child;
        scroller.startScroll(child.getLeft(), child.getTop(), finalLeft - child.getLeft(), 0, 250);
        return finalLeft != child.getLeft();
    }

    /** Moves the settling child one step; true while it has not arrived. */
    public boolean continueSettling(boolean deferCallbacks) {
        if (settling == null) {
            return false;
        }
        boolean running = scroller.computeScrollOffset();
        int dx = scroller.getCurrX() - settling.getLeft();
        if (dx != 0) {
            settling.offsetLeftAndRight(dx);
            callback.onViewPositionChanged(settling, settling.getLeft(), settling.getTop(), dx, 0);
        }
        if (!running || scroller.isFinished()) {
            settling = null;
            return false;
        }
        return true;
    }
}
