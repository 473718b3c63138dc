/*
 * Returns the tapped forum to the caller. The adapter item at that position goes into the result
 * intent under "forum", and the chooser finishes with RESULT_OK.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectForumActivity;

public class SelectForumItemClickListener implements AdapterView.OnItemClickListener {

    final SelectForumActivity activity;

    public SelectForumItemClickListener(SelectForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The caller must read the same key.
        intent.putExtra("forum", SelectForumActivity.getAdapter(activity).getItem(position));
        // Setting the result before finish is what lets the caller receive the choice.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
