/*
 * Lets the user change the password. onCreate finds the three fields and gives each a touch
 * listener. onConfirmClick checks that the two new entries match, then shows a loading dialog and
 * posts the old and new passwords; ChangePasswordResponseListener handles the reply. The static
 * getters let listener classes in another package reach the private fields.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.ChangePasswordFirstFieldClearListener;
import com.android.tools.ChangePasswordResponseListener;
import com.android.tools.ChangePasswordSecondFieldClearListener;
import com.android.tools.ChangePasswordThirdFieldClearListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.pingshifen.teacher.R;

import java.util.Map;

/** The logged-in user's password: the old one, and the new one typed twice. */
public class ChangePasswordActivity extends BaseActivity {

    private Context context;
    private EditText firstEditText;
    private EditText secondEditText;
    private EditText thirdEditText;

    /**
     * Used as the request tag, so RequestHelper.cancelAll with this name drops this screen's
     * pending requests.
     */
    private final String className = ChangePasswordActivity.class.getName();

    public static Context getContext(ChangePasswordActivity activity) {
        return activity.context;
    }

    public static EditText getFirstEditText(ChangePasswordActivity activity) {
        return activity.firstEditText;
    }

    public static EditText getSecondEditText(ChangePasswordActivity activity) {
        return activity.secondEditText;
    }

    public static EditText getThirdEditText(ChangePasswordActivity activity) {
        return activity.thirdEditText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Assigned only here, so getContext returns null if called before onCreate.
        context = this;
        setTitleText(getString(R.string.setting_change_password));
        firstEditText = (EditText) findViewById(R.id.change_first);
        secondEditText = (EditText) findViewById(R.id.change_second);
        thirdEditText = (EditText) findViewById(R.id.change_third);
        firstEditText.setOnTouchListener(new ChangePasswordFirstFieldClearListener(this));
        secondEditText.setOnTouchListener(new ChangePasswordSecondFieldClearListener(this));
        thirdEditText.setOnTouchListener(new ChangePasswordThirdFieldClearListener(this));
    }

    public void onConfirmClick(View v) {
        String newPassword = secondEditText.getText().toString();
        // Only the two new entries are compared. Two empty fields count as equal and pass, and the
        // old password is sent exactly as typed.
        if (!newPassword.equals(thirdEditText.getText().toString())) {
            ToastHelper.showToast(context, getString(R.string.account_password_mismatch));
            return;
        }
        // The dialog appears only after the check passes, so a mismatch never leaves it open.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // LinkedHashMap keeps oldPassword ahead of newPassword when the params are iterated.
        Map<String, String> params = RequestParams.newParams();
        params.put("oldPassword", firstEditText.getText().toString());
        params.put("newPassword", newPassword);
        // The version the listener tests (above 20 the reply's data is the new token).
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.CHANGE_PASSWORD, params,
                new ChangePasswordResponseListener(this, Build.VERSION.SDK_INT), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
