/*
 * Button handler for a DialogInterface: a click only dismisses the dialog it came from, whichever
 * button was pressed.
 */
package com.android.tools;

import android.content.DialogInterface;

/**
 * Leaves GPS off: closes the prompt and starts no sign-in.
 */
class GpsCancelListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final SignInView owner;

	GpsCancelListener(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
