/*
 * Persists the switch's new state as a boolean preference under the page-correct key on every
 * change; nothing is read back here.
 */
package com.android.tools;

import android.widget.CompoundButton;

import com.mellevia.study.activity.SettingActivity;

public class SettingPageCorrectListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    public SettingPageCorrectListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtil.putBoolean(SettingActivity.getContext(activity), "com.pingshifen.teacher.pageCorrect", isChecked);
    }
}
