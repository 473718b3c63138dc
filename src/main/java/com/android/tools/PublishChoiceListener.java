/*
 * Starts one of two publish screens from GroupPaperView's create dialog. Row 0 opens
 * PublishPaperVosActivity and row 1 opens PublishPaperActivity. Both receive the group and whether
 * the dialog was opened by the subjective button. Any other index only dismisses the dialog.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.PublishPaperActivity;
import com.mellevia.study.activity.PublishPaperVosActivity;

class PublishChoiceListener implements DialogInterface.OnClickListener {

	final GroupPaperView owner;
	final boolean subjective;

	PublishChoiceListener(GroupPaperView owner, boolean subjective) {
		this.owner = owner;
		this.subjective = subjective;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: {
			Intent intent = new Intent(owner.context, PublishPaperVosActivity.class);
			intent.putExtra("group_info", owner.group);
			// The subjective flag comes from the button that opened the dialog: true for the
			// subjective one, false for the objective one.
			intent.putExtra("subjective", subjective);
			owner.context.startActivity(intent);
			break;
		}
		case 1: {
			Intent intent = new Intent(owner.context, PublishPaperActivity.class);
			intent.putExtra("group_info", owner.group);
			intent.putExtra("subjective", subjective);
			owner.context.startActivity(intent);
			break;
		}
		}  
		// The dialog is dismissed after any choice, including one that matches no case.
		dialog.dismiss();
	}

}
