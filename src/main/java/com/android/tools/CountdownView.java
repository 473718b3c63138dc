/*
 * Renders whole seconds through the countdown_left format string.
 */
package com.android.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pingshifen.teacher.R;

/** Shows a remaining time given in seconds as days, hours, minutes and seconds. */
public class CountdownView extends TextView {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeconds(int seconds) {
        // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second; hours wrap at 24,
        // minutes and seconds at 60.
        setText(getContext().getString(R.string.countdown_left, seconds / 86400, seconds / 3600 % 24,
                seconds / 60 % 60, seconds % 60));
    }
}
