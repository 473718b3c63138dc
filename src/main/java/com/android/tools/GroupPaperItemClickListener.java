/*
 * Opens a paper's forms screen when a row is tapped. Type 10 goes to the objective activity, and
 * every other type goes to the subjective one. Both receive the view's group and the tapped paper
 * as extras.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;
import com.mellevia.study.activity.TGroupPaperFormsSubActivity;
import com.mellevia.study.data.model.PaperModel;

class GroupPaperItemClickListener implements AdapterView.OnItemClickListener {

	final GroupPaperView owner;

	GroupPaperItemClickListener(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter is the PaperListAdapter set in GroupPaperView.initViews, so its items are
		// cast to PaperModel.
		PaperModel item = (PaperModel) parent.getAdapter().getItem(position);
		Intent intent;
		if (item.getType() == 10) {
			intent = new Intent(owner.context, TGroupPaperFormsObjActivity.class);
		} else {
			intent = new Intent(owner.context, TGroupPaperFormsSubActivity.class);
		}
		intent.putExtra("group_info", owner.group);
		intent.putExtra("paper_info", item);
		owner.context.startActivity(intent);
	}

}
