/*
 * Shows a clear icon at the end of the email field while the field holds text, and removes the
 * icon once the field is emptied; only the after-change callback acts.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.UserAuthEmailActivity;

public class EmailTextWatcher implements TextWatcher {
    final UserAuthEmailActivity activity;

    public EmailTextWatcher(UserAuthEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty treats null and zero length alike, so both cases set all four compound
        // drawables of the field to null.
        if (TextUtils.isEmpty(s)) {
            UserAuthEmailActivity.getEmailEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            UserAuthEmailActivity.getEmailEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, UserAuthEmailActivity.getClearDrawable(activity), null);
        }
    }
}
