package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.ForumModel;

import java.util.ArrayList;
import java.util.List;

/** The forums of SelectForumActivity: name over description. */
public class ForumListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ForumModel> forums = new ArrayList<>();

    public ForumListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ForumModel> data) {
        forums.clear();
        if (data != null) {
            forums.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return forums.size();
    }

    @Override
    public Object getItem(int position) {
        return forums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        ForumModel forum = forums.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(forum.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(forum.getDescription());
        return convertView;
    }
}
