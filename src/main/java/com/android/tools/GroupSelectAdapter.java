package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.GroupModel;

import java.util.ArrayList;
import java.util.List;

/** Groups by name, to pick one. */
public class GroupSelectAdapter extends BaseAdapter {

    private final Context context;
    private List<GroupModel> list = new ArrayList<GroupModel>();

    public GroupSelectAdapter(Context context) {
        this.context = context;
    }

    /** Null empties the list. */
    public void setList(List<GroupModel> list) {
        this.list = list == null ? new ArrayList<GroupModel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_1, null));
        view.setText(list.get(position).getName());
        return view;
    }
}
