/*
 * Shows the clear icon at the right end of the activity's input view only while the view holds
 * text. The icon's area is what PhoneClearTouchListener treats as a tap to clear.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.MoneyTakePhoneActivity;

public class PhoneClearIconWatcher implements TextWatcher {
    final MoneyTakePhoneActivity activity;

    public PhoneClearIconWatcher(MoneyTakePhoneActivity activity) {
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
        // Passing null for all four drawables removes the icon, including right after
        // PhoneClearTouchListener empties the field.
        if (TextUtils.isEmpty(s)) {
            MoneyTakePhoneActivity.getInputView(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Only the end position gets the icon; intrinsic bounds size it from the drawable
            // itself.
            MoneyTakePhoneActivity.getInputView(activity)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, MoneyTakePhoneActivity.getClearIcon(activity), null);
        }
    }
}
