/*
 * Asks for the phone number of a forgotten account and confirms it in a dialog before a code is
 * sent. The static getters hand the context, the phone field, the shared UserInfoModel and the
 * request tag to the ForgotClearTouchListener and ForgotConfirmClickListener helpers.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ForgotClearTouchListener;
import com.android.tools.ForgotConfirmClickListener;
import com.android.tools.ToastHelper;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

/** Forgotten password: the phone number, confirmed in a dialog that asks for a code. */
public class ForgotActivity extends BaseActivity {

    private Context context;
    private EditText phoneEditText;
    private final UserInfoModel userInfo = new UserInfoModel();

    /**
     * Returned by getRequestTag as the tag for this screen's requests.
     */
    private final String className = ForgotActivity.class.getName();

    public static Context getContext(ForgotActivity activity) {
        return activity.context;
    }

    public static EditText getPhoneEditText(ForgotActivity activity) {
        return activity.phoneEditText;
    }

    public static UserInfoModel getUserInfo(ForgotActivity activity) {
        return activity.userInfo;
    }

    public static String getRequestTag(ForgotActivity activity) {
        return activity.className;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        context = this;
        setTitleText(getString(R.string.account_forgot));
        phoneEditText = (EditText) findViewById(R.id.forgot_phone);
        // The phone field only gets a touch listener here; nothing in this class reads it before
        // Next is pressed.
        phoneEditText.setOnTouchListener(new ForgotClearTouchListener(this));
    }

    public void onNextClick(View v) {
        // Stores the text as typed, with no trimming or check, so the dialog below and
        // ForgotConfirmClickListener see exactly this value.
        userInfo.setPhone(phoneEditText.getText().toString());
        // The phone is placed in the confirm message. The cancel listener is null.
        ToastHelper.showConfirm(context, R.string.app_name_exp, getString(R.string.account_send_code_confirm, userInfo.getPhone()),
                R.string.ok, R.string.cancel, new ForgotConfirmClickListener(this), null);
    }
}
