/*
 * Handles the send-code reply started by SendResetCodeDialogListener, reaching Register2Activity
 * through that listener's field. The wait dialog is closed and the JSON is parsed with
 * ResetResponseTypeToken. On success, Register3Activity opens with the current user info and this
 * screen finishes. A parse failure shows the generic failure text.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.Register2Activity;
import com.mellevia.study.activity.Register3Activity;
import com.pingshifen.teacher.R;

class ResetResponseListener implements Response.Listener<String> {

	final SendResetCodeDialogListener dialogListener;
	
	ResetResponseListener(SendResetCodeDialogListener dialogListener)
	{
		super();
		this.dialogListener = dialogListener;
	}
	
	@Override
	public void onResponse(String response)
	{
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<String> reply = new Gson()
					.fromJson(response, new ResetResponseTypeToken(this).getType());
			// Only code 0 is success. Any other code shows the returned data as the message.
			if (reply.getCode() == 0) {
			
				// A non-zero state overwrites AppApplication.state.
				if (reply.getState() != 0) {
					AppApplication.state = reply.getState();
				}
			
				Intent intent = new Intent(Register2Activity.getContext(dialogListener.activity),
						Register3Activity.class);
				intent.putExtra("user_info", Register2Activity.getUserInfo(dialogListener.activity));
				// The forgot flag is false on this path.
				intent.putExtra("forgot", false);
				this.dialogListener.activity.startActivity(intent);
				// Finishing after the start means Back does not return to this form.
				dialogListener.activity.finish();

			} else {
				ToastHelper.showToast(Register2Activity.getContext(dialogListener.activity), reply.getData());
			}
		} catch (Exception e) {
			// This also covers a null reply from an empty body, which makes getCode throw.
			ToastHelper.showToast(Register2Activity.getContext(dialogListener.activity), R.string.request_failed);
		}
	}
	
}
