/*
 * Fills each row from a ForumModel through two getters handed to TextListAdapter: first the name,
 * then the description.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.ForumModel;

/** The forums of SelectForumActivity: name over description. */
public class ForumListAdapter extends TextListAdapter<ForumModel> {

    public ForumListAdapter(Context context) {
        super(context, ForumModel::getName, ForumModel::getDescription);
    }
}
