/*
 * Shows each sign-in as a one-line row: its timestamp, scaled from seconds to milliseconds and
 * formatted into sign_in_item.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.teacher.R;

/** The group's sign-ins, newest first as the backend sends them: when each was started. */
public class SignInListAdapter extends TextListAdapter<SigiInFormModel> {

    public SignInListAdapter(Context context) {
        super(context, signIn -> context.getString(R.string.sign_in_item, DateFormats.format(signIn.getTimestamp() * 1000L)));
    }
}
