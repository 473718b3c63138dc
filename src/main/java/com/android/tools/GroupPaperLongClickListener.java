/*
 * Shows an action menu when a paper row is long-pressed. The rows come from one of two string
 * arrays, chosen by paper type. GroupPaperActionListener then maps the chosen index back to an
 * action using its own type test, so the arrays and that switch must stay in step.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

class GroupPaperLongClickListener implements AdapterView.OnItemLongClickListener {

	final GroupPaperView owner;

	GroupPaperLongClickListener(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onItemLongClick(final AdapterView<?> parent, final View view,
			int position, long id) {
		final PaperModel item = (PaperModel) parent.getAdapter().getItem(position);
		String[] items;
		// Type 10 picks the objective action list, and every other type the subjective one.
		if (item.getType() == 10) {
			items = owner.getResources().getStringArray(R.array.t_paper_group_actions_obj);
		} else {
			items = owner.getResources().getStringArray(R.array.t_paper_group_actions_sub);
		}
		android.widget.ArrayAdapter<String> listAdapter = new android.widget.ArrayAdapter<String>(owner.context, android.R.layout.simple_list_item_1, items);
		android.app.AlertDialog.Builder builder = DialogFactory.create(owner.context);
		builder.setTitle(R.string.select_action);
		// A checked index of -1 preselects no row, so the first tap on any row fires the listener.
		builder.setSingleChoiceItems(listAdapter, -1, new GroupPaperActionListener(this, item));
		android.app.AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
