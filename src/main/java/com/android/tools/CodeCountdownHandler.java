/*
 * Drives the resend countdown on the code screen's send button. Each what-0 message lowers the
 * activity's countdown by one, writes it into the button text and posts the next tick one second
 * later. Once the countdown is 1 or less, the button is re-enabled and gets the main style color
 * and the retry label.
 */
package com.android.tools;

import android.os.Handler;
import android.os.Message;

import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.pingshifen.teacher.R;

public class CodeCountdownHandler implements Handler.Callback {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeCountdownHandler(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        // Pending what-0 ticks are dropped before any message is handled, so at most one tick
        // stays queued.
        if (UserAuthEmailCodeActivity.getHandler(activity).hasMessages(0)) {
            UserAuthEmailCodeActivity.getHandler(activity).removeMessages(0);
        }
        
        // Starting from 3, the ticks show 2 and then 1. The third tick sees 1 and restores the
        // button.
        if (msg.what == 0 && UserAuthEmailCodeActivity.getCountdown(activity) > 1) {
            UserAuthEmailCodeActivity.decrementCountdown(activity);
            UserAuthEmailCodeActivity.getSendButton(activity).setText(String.format(activity.getString(R.string.verification_code_retry_hint),
                    UserAuthEmailCodeActivity.getCountdown(activity)));

            UserAuthEmailCodeActivity.getHandler(activity).sendEmptyMessageDelayed(0, 1000);
        } else if (msg.what == 0) {
            UserAuthEmailCodeActivity.getSendButton(activity).setEnabled(true);
            UserAuthEmailCodeActivity.getSendButton(activity).setBackgroundResource(R.color.main_style_color);
            UserAuthEmailCodeActivity.getSendButton(activity).setText(R.string.verification_code_retry);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
