/*
 * Picking a row ends the course chooser. The adapter's item at the tapped position goes back to
 * the calling activity as a result extra, with RESULT_OK.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectCourseActivity;

public class SelectCourseItemClickListener implements AdapterView.OnItemClickListener {

    final SelectCourseActivity activity;

    public SelectCourseItemClickListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The caller must read the same "course" key.
        intent.putExtra("course", SelectCourseActivity.getAdapter(activity).getItem(position));
        activity.setResult(Activity.RESULT_OK, intent);
        // Calling finish after setResult is what delivers the intent to the caller.
        activity.finish();
    }
}
