/*
 * Runs a one-second countdown on Register3Activity's retry button. Each message 0 lowers the
 * activity's countdown, writes the new count into the button text and posts the next message 0
 * after 1000 ms. Once the count is 1 or less, the button is enabled, recoloured and relabelled.
 */
package com.android.tools;

import android.os.Handler;
import android.os.Message;

import com.mellevia.study.activity.Register3Activity;
import com.pingshifen.teacher.R;

public class CountdownHandlerCallback implements Handler.Callback {

	final Register3Activity activity;
	
	public CountdownHandlerCallback(Register3Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Pending message 0s are removed first so that only the one posted below stays queued;
		// otherwise two ticks could run side by side.
		if (Register3Activity.getHandler(this.activity).hasMessages(0)) {
			Register3Activity.getHandler(this.activity).removeMessages(0);
		}
		
		// Example: countdown 3 becomes 2, is shown and re-posted; 2 becomes 1 the same way; at 1
		// the else branch restores the button.
		if (msg.what == 0
				&& Register3Activity.getCountdown(this.activity) > 1) {
			Register3Activity.decrementCountdown(this.activity);
			Register3Activity.getRetryButton(this.activity).setText(String.format(
					this.activity.getString(R.string.verification_code_retry_hint),
					Register3Activity.getCountdown(this.activity)));
			Register3Activity.getHandler(this.activity).sendEmptyMessageDelayed(
					0, 1000L);
		} else if (msg.what == 0) {
			Register3Activity.getRetryButton(this.activity).setEnabled(true);
			Register3Activity.getRetryButton(this.activity).setBackgroundResource(R.color.main_style_color);
			Register3Activity.getRetryButton(this.activity).setText(R.string.verification_code_retry);
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
