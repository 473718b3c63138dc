/*
 * Runs the code step: a 60-second resend countdown and the code check. startCountdown disables and
 * greys the send button, writes the seconds left and posts message 0 one second later to a Handler
 * whose callback is CodeCountdownHandler; that class reads and lowers the count through
 * getCountdown and decrementCountdown. onSendClick requests a new code for the email carried in
 * userInfo and restarts the countdown. onVerifyClick posts the email with the trimmed code, and
 * replies go to listener classes in another package.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.ClearIconTextWatcher;
import com.android.tools.CodeClearTouchListener;
import com.android.tools.CodeCountdownHandler;
import com.android.tools.CodeSendErrorListener;
import com.android.tools.CodeSendResponseListener;
import com.android.tools.CodeVerifyErrorListener;
import com.android.tools.CodeVerifyResponseListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * Teacher authentication, step 2: the code mailed to the email of "user_info". The first code was
 * sent by step 1, so the resend button starts counting down; a right code leads to the photo step.
 */
public class UserAuthEmailCodeActivity extends BaseActivity {

    private Context context;
    private final String className = UserAuthEmailCodeActivity.class.getName();
    private UserInfoModel userInfo;
    private EditText codeEdit;
    private TextView sendButton;
    private Drawable clearDrawable;
    /**
     * Set in onCreate before startCountdown, which posts to it.
     */
    private Handler handler;
    /**
     * The seconds left before resending is allowed; startCountdown sets it to 60.
     */
    private int countdown;

    public static Context getContext(UserAuthEmailCodeActivity activity) {
        return activity.context;
    }

    public static EditText getCodeEdit(UserAuthEmailCodeActivity activity) {
        return activity.codeEdit;
    }

    public static Drawable getClearDrawable(UserAuthEmailCodeActivity activity) {
        return activity.clearDrawable;
    }

    public static Handler getHandler(UserAuthEmailCodeActivity activity) {
        return activity.handler;
    }

    public static int getCountdown(UserAuthEmailCodeActivity activity) {
        return activity.countdown;
    }

    public static void decrementCountdown(UserAuthEmailCodeActivity activity) {
        activity.countdown--;
    }

    public static TextView getSendButton(UserAuthEmailCodeActivity activity) {
        return activity.sendButton;
    }

    public static UserInfoModel getUserInfo(UserAuthEmailCodeActivity activity) {
        return activity.userInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_email_code);
        context = this;
        setTitleText(getString(R.string.userinfo_auth));
        // The "user_info" extra must carry the email, because both requests read
        // userInfo.getEmail().
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_info");
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        codeEdit = (EditText) findViewById(R.id.edt_auth_code);
        codeEdit.addTextChangedListener(new ClearIconTextWatcher(this));
        codeEdit.setOnTouchListener(new CodeClearTouchListener(this));
        sendButton = (TextView) findViewById(R.id.btn_send_code);
        handler = new Handler(new CodeCountdownHandler(this));
        // Counting starts on arrival, so no resend is possible for the first 60 seconds.
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick with the same what value (0) that startCountdown posts, so no
        // tick is handled after the screen is gone.
        handler.removeMessages(0);
        super.onDestroy();
    }

    private void startCountdown() {
        countdown = 60;
        sendButton.setEnabled(false);
        sendButton.setBackgroundResource(android.R.color.darker_gray);
        // The hint string takes the seconds as its format argument, so here it shows 60.
        sendButton.setText(String.format(getString(R.string.verification_code_retry_hint), countdown));
        // Ticks come once a second; the first arrives 1000 ms from now.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void onSendClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("email", userInfo.getEmail());
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.USER_AUTH_EMAIL_SEND, params,
                new CodeSendResponseListener(this), new CodeSendErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
        // The countdown restarts as soon as the request is queued, without waiting for the reply.
        startCountdown();
    }

    public void onVerifyClick(View v) {
        String code = codeEdit.getText().toString().trim();
        // The check runs after trimming, so a code made only of spaces is rejected too.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast(context, getString(R.string.auth_code_empty));
            return;
        }
        // The email and the code are sent together as form fields under the class-name tag.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("email", userInfo.getEmail());
        params.put("code", code);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.USER_AUTH_EMAIL_VERIFY, params,
                new CodeVerifyResponseListener(this), new CodeVerifyErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
