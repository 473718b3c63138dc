/*
 * Builds each group row from the name and a details line handed to TextListAdapter, and uses the
 * group's own id as the row id.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

/** Rows of the user's groups: the name, then school, grade and whether it is locked. */
public class GroupListAdapter extends TextListAdapter<GroupModel> {

    public GroupListAdapter(Context context) {
        super(context, GroupModel::getName, group -> {
            String details = (group.getSchool() == null ? "" : group.getSchool()) + " "
                    + (group.getGrade() == null ? "" : group.getGrade());
            if (group.getLockStatus() != 0) {
                details += " " + context.getString(R.string.group_state_locked);
            }
            // Null parts become empty and trim drops the spare spaces: with no school, grade
            // "Grade 3" and unlocked, the line is "Grade 3".
            return details.trim();
        });
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }
}
