package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.OwnerModel;

import java.util.ArrayList;
import java.util.List;

/** A list of users by nickname: a group's members, or a sign-in's absent and signed members. */
public class OwnerListAdapter extends BaseAdapter {

    private final Context context;
    private final List<OwnerModel> items = new ArrayList<OwnerModel>();

    public OwnerListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the list; null empties it. */
    public void setItems(List<OwnerModel> list) {
        items.clear();
        addItems(list);
    }

    public void addItems(List<OwnerModel> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_1, null));
        view.setText(items.get(position).getNickname());
        return view;
    }
}
