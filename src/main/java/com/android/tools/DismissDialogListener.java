/*
 * Dialog button handler for Register2Activity that only closes the clicked dialog; the stored
 * activity is never read.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.Register2Activity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

	final Register2Activity activity;
	
	public DismissDialogListener(Register2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
