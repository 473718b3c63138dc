/*
 * Dialog button handler: a click closes the dialog it came from and does nothing else, whichever
 * button it is attached to.
 */
package com.android.tools;

import android.content.DialogInterface;

/**
 * Closes the failed-location prompt; no sign-in is sent.
 */
class GroupDetailGpsCancelListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final GroupDetailReceiver owner;

	GroupDetailGpsCancelListener(GroupDetailReceiver owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
