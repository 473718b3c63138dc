/*
 * Sign-in screen: the login button sends the account and password fields as a POST, and the reply
 * goes to LoginResponseListener. That listener reaches the fields and the message view through the
 * static getters. The forgot and register buttons only open their screens.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.LoginAccountClearTouchListener;
import com.android.tools.LoginPasswordClearTouchListener;
import com.android.tools.LoginResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.pingshifen.teacher.R;

import java.util.Map;

/** Sign in with phone and password; the reply's token is stored by LoginResponseListener. */
public class LoginActivity extends BaseActivity {

    private Context context;
    private EditText accountInput;
    private EditText passwordInput;
    private TextView messageView;

    /**
     * Tag for the login request in RequestHelper.
     */
    private final String className = LoginActivity.class.getName();

    public static Context getContext(LoginActivity activity) {
        return activity.context;
    }

    public static EditText getAccountInput(LoginActivity activity) {
        return activity.accountInput;
    }

    public static EditText getPasswordInput(LoginActivity activity) {
        return activity.passwordInput;
    }

    public static TextView getMessageView(LoginActivity activity) {
        return activity.messageView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        setTitleText(getString(R.string.account_login));
        accountInput = (EditText) findViewById(R.id.login_account);
        passwordInput = (EditText) findViewById(R.id.login_password);
        messageView = (TextView) findViewById(R.id.login_message);
        accountInput.setOnTouchListener(new LoginAccountClearTouchListener(this));
        passwordInput.setOnTouchListener(new LoginPasswordClearTouchListener(this));
    }

    public void onLoginClick(View v) {
        // Hides the message from an earlier attempt before the new one is sent.
        messageView.setVisibility(View.GONE);
        // The wait dialog opens before the request; nothing in this class closes it.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // Both values are sent as typed: empty or untrimmed input is not checked here and still
        // goes to the server.
        params.put("pn", accountInput.getText().toString());
        params.put("password", passwordInput.getText().toString());
        // No error listener is given (null), so only LoginResponseListener handles answers.
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.LOGIN, params, new LoginResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    public void onForgotClick(View v) {
        startActivity(new Intent(context, ForgotActivity.class));
    }

    public void onRegisterClick(View v) {
        startActivity(new Intent(context, RegisterActivity.class));
    }
}
