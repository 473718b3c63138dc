/*
 * A dialog button listener that only dismisses the dialog. The owner is stored but never read,
 * which explains the suppressed warning.
 */
package com.android.tools;

import android.content.DialogInterface;

/**
 * Closes the confirmation without starting a sign-in.
 */
class SignInCancelListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final SignInView owner;

	SignInCancelListener(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
