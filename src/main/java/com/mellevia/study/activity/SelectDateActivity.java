/*
 * Offers a fixed list of day counts, each shown through the paper_days_item string, and leaves the
 * handling of a tap to SelectDateItemClickListener, which is built with this activity. It reuses
 * the paper list layout and its listview id.
 */
package com.mellevia.study.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.android.tools.SelectDateItemClickListener;
import com.android.tools.TextListAdapter;
import com.pingshifen.teacher.R;

import java.util.Arrays;

/** Picks a number of days, returned as "date". */
public class SelectDateActivity extends BaseActivity {

    private TextListAdapter<Integer> adapter;

    public static TextListAdapter<Integer> getAdapter(SelectDateActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_list);
        setTitleText(getString(R.string.paper_days));
        adapter = new TextListAdapter<Integer>(this, days -> getString(R.string.paper_days_item, days));
        // Fixed, ordered choices; for example, the item at position 4 is 7.
        adapter.setData(Arrays.asList(1, 2, 3, 5, 7, 14, 30));
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectDateItemClickListener(this));
    }
}
