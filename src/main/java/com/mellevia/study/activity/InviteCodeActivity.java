/*
 * Binds an inviter's code after registration. The input is trimmed, and an empty value stops with
 * a toast. Otherwise a loading dialog is shown and a POST is sent whose reply goes to
 * InviteBindResponseListener. The static getters let that listener and the clear-touch helper
 * reach the context and the input field. Requests are tagged with className and cancelled by that
 * tag when the activity is destroyed.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.InviteBindResponseListener;
import com.android.tools.InviteCodeClearTouchListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.pingshifen.teacher.R;

import java.util.Map;

/** After registration: binds the code of the friend who invited the user, then shows the tasks. */
public class InviteCodeActivity extends BaseActivity {

    private Context context;
    /**
     * Shared as the tag between onBindClick and onDestroy. Changing one without the other would
     * stop the cancel from matching.
     */
    private final String className = InviteCodeActivity.class.getName();
    private EditText codeInput;

    public static Context getContext(InviteCodeActivity activity) {
        return activity.context;
    }

    public static EditText getCodeInput(InviteCodeActivity activity) {
        return activity.codeInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        context = this;
        setTitleText(getString(R.string.invite_code_title));
        codeInput = (EditText) findViewById(R.id.invite_code_input);
        codeInput.setOnTouchListener(new InviteCodeClearTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this screen's name before the activity goes away.
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }

    public void onBindClick(View v) {
        // The input is trimmed first, so a code of only spaces counts as empty and gets the toast.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast(context, getString(R.string.invite_code_empty));
            return;
        }
        // The dialog is shown only after the empty check passes, so an empty code never opens it.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // The trimmed code is sent as the only parameter, under "code".
        params.put("code", code);
        // The bind request has no error listener.
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.INVITE_BIND, params, new InviteBindResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
