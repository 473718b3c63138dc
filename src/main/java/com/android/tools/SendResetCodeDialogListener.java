/*
 * Dialog button handler on Register2Activity that posts the user's phone number to
 * ApiUrls.SEND_CODE. The reply goes to ResetResponseListener and failures go to
 * SendResetCodeErrorListener. Both are given this listener so that they can reach the activity.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.android.volley.Request.Method;
import com.mellevia.study.activity.Register2Activity;
import com.pingshifen.teacher.R;

import java.util.Map;

public class SendResetCodeDialogListener implements DialogInterface.OnClickListener {

	final Register2Activity activity;
	
	public SendResetCodeDialogListener(Register2Activity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The dialog closes and the loading dialog opens before the request is sent.
		// ResetResponseListener or SendResetCodeErrorListener dismisses the loading dialog.
		dialog.dismiss();
		LoadingDialog.show(Register2Activity.getContext(this.activity), R.string.dialog_wait_ing);
		
		Map<String, String> params = RequestParams.newParams();
		// The phone number is sent under the key "pn".
		params.put("pn", Register2Activity.getUserInfo(this.activity).getPhone());
		
		// POST request; the callbacks created here handle either outcome.
		ApiRequest request = new ApiRequest(Method.POST, ApiUrls.SEND_CODE, params, 
				new ResetResponseListener(this), new SendResetCodeErrorListener(this), true);
		// The request is queued under the activity's request tag.
		RequestHelper.addRequest(request, Register2Activity.getRequestTag(this.activity));
	}

}
