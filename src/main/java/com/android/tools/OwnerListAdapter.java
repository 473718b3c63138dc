/*
 * Shows each OwnerModel as a single-line row holding only its nickname, since no second-line
 * function is given.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.OwnerModel;

/** A list of users by nickname: a group's members, or a sign-in's absent and signed members. */
public class OwnerListAdapter extends TextListAdapter<OwnerModel> {

    public OwnerListAdapter(Context context) {
        super(context, OwnerModel::getNickname);
    }
}
