/*
 * Writes the switch's checked state to the need-detail boolean preference each time it toggles;
 * this listener only stores it.
 */
package com.android.tools;

import android.widget.CompoundButton;

import com.mellevia.study.activity.SettingActivity;

public class SettingPageNeedDetailListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    public SettingPageNeedDetailListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtil.putBoolean(SettingActivity.getContext(activity), "com.pingshifen.teacher.pageNeedDetail", isChecked);
    }
}
