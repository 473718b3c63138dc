package com.mellevia.study;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.widget.DragLayout;
import com.pingshifen.teacher.R;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TmpDragCheck extends AppTestBase {
    @Test
    public void drag() {
        signIn(addUser("1", "p", "n"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        DragLayout d = a.findViewById(R.id.drag_layout);
        View main = DragLayout.getMainView(d);
        System.out.println("size " + d.getWidth() + "x" + d.getHeight() + " range " + DragLayout.getRange(d));
        long t = SystemClock.uptimeMillis();
        d.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 300, 0));
        for (int x = 15; x <= 205; x += 10) {
            d.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 302, 0));
        }
        System.out.println("after move main left " + main.getLeft() + " header alpha " + MainActivity.getHeaderView(a).getAlpha());
        d.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 205, 302, 0));
        for (int i = 0; i < 30; i++) { org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20)); d.computeScroll(); }
        System.out.println("after release main left " + main.getLeft() + " alpha " + MainActivity.getHeaderView(a).getAlpha());
        d.close();
        for (int i = 0; i < 30; i++) { org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20)); d.computeScroll(); }
        System.out.println("after close main left " + main.getLeft() + " alpha " + MainActivity.getHeaderView(a).getAlpha());
    }
}
