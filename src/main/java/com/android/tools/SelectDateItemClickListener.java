/*
 * Ends the date chooser with the tapped row's value. The value goes into the result intent, which
 * is returned with RESULT_OK before the activity finishes.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SelectDateActivity;

public class SelectDateItemClickListener implements AdapterView.OnItemClickListener {

    final SelectDateActivity activity;

    public SelectDateItemClickListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The number of days goes back boxed, as an Integer extra.
        intent.putExtra("date", SelectDateActivity.getAdapter(activity).getItem(position));
        // setResult must come before finish, or the caller gets no intent.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
