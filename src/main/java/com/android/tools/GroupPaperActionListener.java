/*
 * Runs the action picked from a paper's long-press menu. The menu rows depend on the paper type,
 * so one index can lead to different actions. Index 0 deletes for any type. For type 20, index 1
 * closes the paper, indexes 2 and 3 edit it, 4 opens the answers and 5 starts GroupSelectActivity.
 * For other types, index 1 edits, 2 opens the answers and 3 starts GroupSelectActivity.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.GroupSelectActivity;
import com.mellevia.study.data.model.PaperModel;

class GroupPaperActionListener implements DialogInterface.OnClickListener {

	final GroupPaperLongClickListener owner;
	final PaperModel paper;

	GroupPaperActionListener(GroupPaperLongClickListener owner, PaperModel paper) {
		this.owner = owner;
		this.paper = paper;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: {
			owner.owner.deletePaper(paper.getId());
			break;
		}
		case 1: {
			if (paper.getType() == 20) {
				owner.owner.closePaper(paper.getId());
			} else {
				// Each edit call here passes false, so checkAndEditPaper tests the submit
				// deadline, not the comment deadline.
				owner.owner.checkAndEditPaper(false, paper);
			}
			break;
		}
		case 2: {
			if (paper.getType() == 20) {
				owner.owner.checkAndEditPaper(false, paper);
			} else {
				GroupPaperView.openPaperAnswerFor(owner.owner, paper);
			}
			break;
		}
		case 3: {
			if (paper.getType() == 20) {
				owner.owner.checkAndEditPaper(false, paper);
			} else {
				Intent intent = new Intent(owner.owner.context, GroupSelectActivity.class);
				intent.putExtra("paper_info", paper);
				owner.owner.context.startActivity(intent);
			}
			break;
		}
		case 4: {
			GroupPaperView.openPaperAnswerFor(owner.owner, paper);
			break;
		}
		case 5: {
			Intent intent = new Intent(owner.owner.context, GroupSelectActivity.class);
			intent.putExtra("paper_info", paper);
			owner.owner.context.startActivity(intent);
			break;
		}
		}
		// The dialog is dismissed after any index, including one that matches no case.
		dialog.dismiss();
	}

}
