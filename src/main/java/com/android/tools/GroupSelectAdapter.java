package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.GroupModel;

import java.util.List;

/** Groups by name, to pick one. */
public class GroupSelectAdapter extends TextListAdapter<GroupModel> {

    public GroupSelectAdapter(Context context) {
        super(context, GroupModel::getName);
    }

    /** Null empties the list. */
    public void setList(List<GroupModel> list) {
        setData(list);
    }
}
