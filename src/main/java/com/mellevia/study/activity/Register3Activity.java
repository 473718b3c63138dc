/*
 * Code step shared by registration and forgotten passwords, and it runs a one-minute resend
 * countdown. The countdown goes through a Handler whose CountdownHandlerCallback reads and lowers
 * countdown and updates the retry button through the static accessors. startCountdown sets 60,
 * disables and recolours the button, and queues the first message one second later. onDestroy
 * removes pending messages, so no tick arrives after the screen is gone. On confirm, the forgot
 * path passes the code on to ResetPasswordActivity; registration posts the whole model as JSON,
 * with the code in the URL.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CountdownHandlerCallback;
import com.android.tools.LoadingDialog;
import com.android.tools.Register3FirstFieldTouchListener;
import com.android.tools.Register3FirstFieldWatcher;
import com.android.tools.Register3LoginErrorListener;
import com.android.tools.Register3LoginResponseListener;
import com.android.tools.Register3UserInfoErrorListener;
import com.android.tools.Register3UserInfoResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * The code step of registration and of a forgotten password ("forgot"). Registering posts the
 * "user_info" with the code and is logged in by the reply; the forgot path takes the code on to
 * ResetPasswordActivity. The resend button counts down a minute between sends.
 */
public class Register3Activity extends BaseActivity {

    /**
     * The countdown length in seconds, also the first value shown on the button.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    private Context context;
    private EditText firstField;
    private Button retryButton;
    private Drawable clearDrawable;
    private Handler handler;
    /**
     * Seconds left; set only by startCountdown and lowered only through decrementCountdown.
     */
    private int countdown;
    private UserInfoModel userInfo;
    /**
     * False when the extra is absent; it chooses both the resend endpoint and the confirm path.
     */
    private boolean forgot;

    private final String className = Register3Activity.class.getName();

    public static Context getContext(Register3Activity activity) {
        return activity.context;
    }

    public static EditText getFirstField(Register3Activity activity) {
        return activity.firstField;
    }

    public static Drawable getClearDrawable(Register3Activity activity) {
        return activity.clearDrawable;
    }

    public static Handler getHandler(Register3Activity activity) {
        return activity.handler;
    }

    public static int getCountdown(Register3Activity activity) {
        return activity.countdown;
    }

    public static void decrementCountdown(Register3Activity activity) {
        activity.countdown--;
    }

    public static Button getRetryButton(Register3Activity activity) {
        return activity.retryButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        context = this;
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_info");
        forgot = getIntent().getBooleanExtra("forgot", false);
        setTitleText(getString(R.string.account_code));
        clearDrawable = getResources().getDrawable(R.drawable.account_clear, null);
        firstField = (EditText) findViewById(R.id.register3_code);
        retryButton = (Button) findViewById(R.id.register3_retry);
        firstField.setOnTouchListener(new Register3FirstFieldTouchListener(this));
        firstField.addTextChangedListener(new Register3FirstFieldWatcher(this));
        // The Handler is created in onCreate, so it runs its callback on the main thread.
        handler = new Handler(new CountdownHandlerCallback(this));
        // The code was sent by the screen before.
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Removes pending messages with what 0, the code that startCountdown queues.
        handler.removeMessages(0);
        super.onDestroy();
    }

    private void startCountdown() {
        countdown = COUNTDOWN_SECONDS;
        retryButton.setEnabled(false);
        retryButton.setBackgroundResource(R.color.account_wait_color);
        // The hint is formatted with the seconds left, so it shows 60 at the start.
        retryButton.setText(String.format(getString(R.string.verification_code_retry_hint), countdown));
        // Each tick is one second; the first one arrives one second after the start.
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

    /** Sends the code again, as the screen before did. */
    public void onRetryClick(View v) {
        // The countdown starts before the request, so the button is disabled at once and a second
        // tap cannot send again.
        startCountdown();
        Map<String, String> params = RequestParams.newParams();
        // The phone number is the only parameter, sent as "pn".
        params.put("pn", userInfo.getPhone());
        ApiRequest apiRequest = new ApiRequest(Method.POST, forgot ? ApiUrls.FORGOT_PASSWORD : ApiUrls.SEND_CODE, params,
                new Register3UserInfoResponseListener(this), new Register3UserInfoErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    public void onConfirmClick(View v) {
        // The code is taken as typed, not trimmed or checked for being empty.
        String code = firstField.getText().toString();
        if (forgot) {
            // The forgot path sends no request here; the user info and the code go on to the reset
            // screen, and the return skips registration.
            Intent intent = new Intent(context, ResetPasswordActivity.class);
            intent.putExtra("user_info", userInfo);
            intent.putExtra("code", code);
            startActivity(intent);
            return;
        }
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("code", code);
        // The code goes into the URL's parameters through RequestParams.build, and the body is
        // Gson's JSON of the whole model, including the fields set in step 2.
        ApiRequest apiRequest = new ApiRequest(Method.POST, RequestParams.build(ApiUrls.REGISTER, params), new Gson().toJson(userInfo),
                new Register3LoginResponseListener(this), new Register3LoginErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
