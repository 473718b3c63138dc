package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of the user's groups: the name, then school, grade and whether it is locked. */
public class GroupListAdapter extends BaseAdapter {

    private final Context context;
    private List<GroupModel> groups = new ArrayList<>();

    public GroupListAdapter(Context context) {
        this.context = context;
    }

    /** null empties the list. */
    public void setData(List<GroupModel> data) {
        groups = data == null ? new ArrayList<GroupModel>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public GroupModel getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return groups.get(position).getGid();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : View.inflate(context, android.R.layout.simple_list_item_2, null);
        GroupModel group = groups.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(group.getName());
        String details = (group.getSchool() == null ? "" : group.getSchool()) + " "
                + (group.getGrade() == null ? "" : group.getGrade());
        if (group.getLockStatus() != 0) {
            details += " " + context.getString(R.string.group_state_locked);
        }
        ((TextView) row.findViewById(android.R.id.text2)).setText(details.trim());
        return row;
    }
}
