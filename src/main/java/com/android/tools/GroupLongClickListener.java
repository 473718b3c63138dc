/*
 * On a long press on a group row, shows a dialog listing the actions from the t_group_actions
 * string array. The press is passed on to a GroupActionDialogListener bound to the pressed group,
 * which acts on the chosen row.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

public class GroupLongClickListener implements AdapterView.OnItemLongClickListener{
    final MainActivity activity;

    public GroupLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    	// The adapter's item at the pressed position is cast to GroupModel, so this listener only
    	// fits lists whose adapter holds groups.
    	final GroupModel group = (GroupModel) parent.getAdapter().getItem(position);
    	
    	final String[] actionStrings = activity.getResources().getStringArray(R.array.t_group_actions);
    	
    	ArrayAdapter<String> actions = new ArrayAdapter<String>(MainActivity.getContext(activity), android.R.layout.simple_list_item_1, actionStrings);
		
		AlertDialog.Builder builder = DialogFactory.create(MainActivity.getContext(activity));
    	builder.setTitle(R.string.select_action);
    	
    	// -1 means no row starts checked; the row index the user taps is what the dialog listener
    	// switches on.
    	builder.setSingleChoiceItems(actions, -1, new GroupActionDialogListener(this, group));
    	
    	final AlertDialog dialog = builder.create();
		// A touch outside the dialog closes it with no action taken.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		 
    	// Returning true consumes the long press, so no ordinary item click follows it.
    	return true;
    }
}
