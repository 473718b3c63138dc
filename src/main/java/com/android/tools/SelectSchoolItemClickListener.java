/*
 * Returns the tapped school to the caller. The adapter item at that position goes into the result
 * intent under "school", and the chooser finishes with RESULT_OK.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectSchoolActivity;

public class SelectSchoolItemClickListener implements AdapterView.OnItemClickListener {

    final SelectSchoolActivity activity;

    public SelectSchoolItemClickListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The caller must read the same key.
        intent.putExtra("school", SelectSchoolActivity.getAdapter(activity).getItem(position));
        // The result must be set before finish, or the caller receives nothing.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
