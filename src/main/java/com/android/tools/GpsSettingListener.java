/*
 * Dialog button handler: it closes the prompt, then starts the system location settings screen
 * from the SignInView's context.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the location settings so that the user can turn GPS on.
 */
class GpsSettingListener implements DialogInterface.OnClickListener {

	final SignInView owner;

	GpsSettingListener(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The prompt is dismissed first, so it is gone when the user returns from settings.
		owner.context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

}
