/*
 * Each row shows only the group's name, handed to TextListAdapter as its single getter.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.GroupModel;

/** Groups by name, to pick one. */
public class GroupSelectAdapter extends TextListAdapter<GroupModel> {

    public GroupSelectAdapter(Context context) {
        super(context, GroupModel::getName);
    }
}
