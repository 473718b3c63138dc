/*
 * Turns a message whose what is 0 into a fresh SettingBackgroundTask run; other codes are ignored.
 */
package com.android.tools;

import android.os.Handler;
import android.os.Message;

import com.mellevia.study.activity.SettingActivity;

public class SettingHandlerCallback implements Handler.Callback {

    final SettingActivity activity;

    public SettingHandlerCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                new SettingBackgroundTask(activity).execute();
                break;
            }
        }
        // False lets the Handler's own handleMessage see the message too.
        return false;
    }
}
