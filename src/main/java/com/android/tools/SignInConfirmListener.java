/*
 * Dismisses the dialog and then starts the location client shared through AppApplication. No
 * request is sent here; the sign-in itself follows only once the location result comes back.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.AppApplication;

/**
 * Starts a new sign-in: asks for a location fix, which arrives as the broadcast
 * "com.pingshifen.teacher.baidu_location_complete" that GroupDetailReceiver turns into signIn.
 */
class SignInConfirmListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final SignInView owner;

	SignInConfirmListener(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppApplication.getInstance().locationClient.start();
	}

}
