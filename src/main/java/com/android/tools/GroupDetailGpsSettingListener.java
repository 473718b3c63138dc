/*
 * Dialog button handler for a GroupDetailReceiver: it closes the prompt, then opens the system
 * location settings.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.mellevia.study.activity.GroupDetailActivity;

/**
 * Opens the location settings, where GPS and Wi-Fi can be turned on for a better fix.
 */
class GroupDetailGpsSettingListener implements DialogInterface.OnClickListener {

	final GroupDetailReceiver owner;

	GroupDetailGpsSettingListener(GroupDetailReceiver owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The activity comes from the receiver's activity field and is used as the context to
		// start the settings screen.
		GroupDetailActivity.getContext(owner.activity).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

}
