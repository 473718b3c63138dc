/*
 * Text watcher for the grade field. It shows the activity's clear icon at the right while the
 * field has text and removes it when the field is empty, so the icon matches what the touch
 * listener clears.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupThirdFieldWatcher implements TextWatcher {
    final ModifyGroupActivity activity;
    public ModifyGroupThirdFieldWatcher(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Passing nulls for every side clears all compound drawables on the field, not just the
        // right-hand icon.
        if (TextUtils.isEmpty(editable)) {
            ModifyGroupActivity.getGradeEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            ModifyGroupActivity.getGradeEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, ModifyGroupActivity.getClearDrawable(activity), null);
        }
    }
}
