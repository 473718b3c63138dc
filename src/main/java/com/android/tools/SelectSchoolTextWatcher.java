/*
 * Runs a school search on every edit of the search field and shows the clear icon only while the
 * field has text. An emptied field searches with null instead of an empty string.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.SelectSchoolActivity;

public class SelectSchoolTextWatcher implements TextWatcher {

    final SelectSchoolActivity activity;
    /**
     * Tracks whether the right-hand clear icon is off, so drawables are reset only when the field
     * flips between empty and non-empty, not on every keystroke.
     */
    private boolean iconHidden;

    public SelectSchoolTextWatcher(SelectSchoolActivity activity) {
        this.activity = activity;
        // Starts true, so the first non-empty text adds the clear icon.
        this.iconHidden = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            if (!iconHidden) {
                SelectSchoolActivity.getSearchEdit(activity).setCompoundDrawablesWithIntrinsicBounds(SelectSchoolActivity.getSearchIcon(activity), null, null, null);
                iconHidden = true;
            }

            SelectSchoolActivity.searchSchools(activity, null);
        } else {
            if (iconHidden) {
                SelectSchoolActivity.getSearchEdit(activity).setCompoundDrawablesWithIntrinsicBounds(SelectSchoolActivity.getSearchIcon(activity), null, SelectSchoolActivity.getClearIcon(activity), null);
                iconHidden = false;
            }

            // Each change triggers its own search, so typing three letters sends three searches.
            SelectSchoolActivity.searchSchools(activity, s.toString());
        }
    }
}
