/*
 * Takes a new password twice and, only when both entries match, posts it to the reset-password
 * endpoint together with the phone from the incoming "user_info" model and the incoming "code".
 * onCreate reads both extras once, and onConfirmClick relies on them without reading them again.
 * Success and failure go to two listeners built with this activity. The loading dialog shown
 * before sending is never dismissed in this class. The request is tagged with the class name, so
 * all of this screen's requests can be cancelled together through RequestHelper.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ResetPasswordClearTouchListener;
import com.android.tools.ResetPasswordErrorListener;
import com.android.tools.ResetPasswordFirstFieldTouchListener;
import com.android.tools.ResetPasswordFirstFieldWatcher;
import com.android.tools.ResetPasswordResponseListener;
import com.android.tools.ResetPasswordSecondFieldWatcher;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * A new password, typed twice, for the phone of "user_info" with the "code" sent to it; on success
 * ResetPasswordResponseListener returns to LoginActivity.
 */
public class ResetPasswordActivity extends BaseActivity {

    private Context context;
    private EditText firstField;
    private EditText secondField;
    private Drawable clearDrawable;
    private UserInfoModel userInfo;
    private String code;

    /**
     * Tag under which this screen's requests are queued with RequestHelper.
     */
    private final String className = ResetPasswordActivity.class.getName();

    /**
     * Static getters for code that holds the activity; each returns null until onCreate has set
     * the field.
     */
    public static Context getContext(ResetPasswordActivity activity) {
        return activity.context;
    }

    public static EditText getFirstField(ResetPasswordActivity activity) {
        return activity.firstField;
    }

    public static EditText getSecondField(ResetPasswordActivity activity) {
        return activity.secondField;
    }

    public static Drawable getClearDrawable(ResetPasswordActivity activity) {
        return activity.clearDrawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        context = this;
        // Read once here; onConfirmClick calls getPhone on it without a null check, so the extra
        // has to be present.
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_info");
        // The verification code is sent exactly as received; if the extra is missing,
        // getStringExtra gives null.
        code = getIntent().getStringExtra("code");
        setTitleText(getString(R.string.account_reset_password));
        clearDrawable = getResources().getDrawable(R.drawable.account_clear, null);
        firstField = (EditText) findViewById(R.id.reset_first);
        secondField = (EditText) findViewById(R.id.reset_second);
        firstField.setOnTouchListener(new ResetPasswordFirstFieldTouchListener(this));
        firstField.addTextChangedListener(new ResetPasswordFirstFieldWatcher(this));
        secondField.setOnTouchListener(new ResetPasswordClearTouchListener(this));
        secondField.addTextChangedListener(new ResetPasswordSecondFieldWatcher(this));
    }

    public void onConfirmClick(View v) {
        String password = firstField.getText().toString();
        // This is an exact string comparison and neither field is trimmed, so "abc" and "abc "
        // differ; a mismatch shows a toast and returns before any dialog or request.
        if (!password.equals(secondField.getText().toString())) {
            ToastHelper.showToast(context, getString(R.string.account_password_mismatch));
            return;
        }
        // Shown before the request is queued; this method never dismisses it.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // The map starts from RequestParams.newParams(), so any entries that call presets travel
        // along with "pn", "code" and "password".
        Map<String, String> params = RequestParams.newParams();
        params.put("pn", userInfo.getPhone());
        params.put("code", code);
        params.put("password", password);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.RESET_PASSWORD, params,
                new ResetPasswordResponseListener(this), new ResetPasswordErrorListener(this), true);
        // Queued under className so it can be cancelled with the rest of this screen's requests.
        RequestHelper.addRequest(apiRequest, className);
    }
}
