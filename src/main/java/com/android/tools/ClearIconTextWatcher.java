/*
 * Keeps the trailing clear icon of the field returned by getCodeEdit in step with its text. After
 * each edit the icon is removed when the field is empty and placed at the right edge otherwise.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.UserAuthEmailCodeActivity;

public class ClearIconTextWatcher implements TextWatcher {

    final UserAuthEmailCodeActivity activity;
    
    public ClearIconTextWatcher(UserAuthEmailCodeActivity activity) {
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
        if (TextUtils.isEmpty(s)) {
            // All four compound drawables are set, so any left, top or bottom drawable on the
            // field is cleared as well.
            UserAuthEmailCodeActivity.getCodeEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            UserAuthEmailCodeActivity.getCodeEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, UserAuthEmailCodeActivity.getClearDrawable(activity), null);
        }
    }

}
