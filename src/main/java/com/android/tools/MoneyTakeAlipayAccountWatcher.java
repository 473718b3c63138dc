/*
 * Text watcher for the withdrawal account field. It shows the activity's clear icon at the right
 * end whenever the field holds text and removes it when the field is empty, keeping the icon in
 * step with the touch listener that clears the field.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;

public class MoneyTakeAlipayAccountWatcher implements TextWatcher {
    final MoneyTakeAlipayActivity activity;
    public MoneyTakeAlipayAccountWatcher(MoneyTakeAlipayActivity activity) {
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
        // Nulls on all four sides remove every compound drawable from the field, not only the
        // right-hand clear icon.
        if (TextUtils.isEmpty(editable)) {
            MoneyTakeAlipayActivity.getAccountEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            MoneyTakeAlipayActivity.getAccountEdit(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, MoneyTakeAlipayActivity.getClearDrawable(activity), null);
        }
    }
}
