/*
 * Collects and checks the email for the first authentication step. onCreate wires a text watcher
 * and a touch listener that share the clear icon through the static accessors. onNextClick trims
 * and validates the input, stores it in userInfo and asks for confirmation, leaving the follow-up
 * to EmailBindConfirmListener and DialogDismissListener.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.android.tools.DialogDismissListener;
import com.android.tools.EmailBindConfirmListener;
import com.android.tools.EmailClearTouchListener;
import com.android.tools.EmailTextWatcher;
import com.android.tools.ToastHelper;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

/**
 * Teacher authentication, step 1: the school email. On confirmation the email goes to the backend,
 * which sends a code to it; the code screen follows.
 */
public class UserAuthEmailActivity extends BaseActivity {

    private Context context;
    private final String className = UserAuthEmailActivity.class.getName();
    private EditText emailEdit;
    /**
     * The clear icon drawn in the field; EmailTextWatcher and EmailClearTouchListener read it
     * through getClearDrawable.
     */
    private Drawable clearDrawable;
    /** The authentication details carried through the steps (here the email). */
    private final UserInfoModel userInfo = new UserInfoModel();

    public static Context getContext(UserAuthEmailActivity activity) {
        return activity.context;
    }

    public static EditText getEmailEdit(UserAuthEmailActivity activity) {
        return activity.emailEdit;
    }

    public static Drawable getClearDrawable(UserAuthEmailActivity activity) {
        return activity.clearDrawable;
    }

    /**
     * Returns the class name, for tagging requests made on this screen's behalf; the activity
     * itself queues none.
     */
    public static String getRequestTag(UserAuthEmailActivity activity) {
        return activity.className;
    }

    public static UserInfoModel getUserInfo(UserAuthEmailActivity activity) {
        return activity.userInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_email);
        context = this;
        setTitleText(getString(R.string.userinfo_auth));
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        emailEdit = (EditText) findViewById(R.id.edt_auth_email);
        emailEdit.addTextChangedListener(new EmailTextWatcher(this));
        emailEdit.setOnTouchListener(new EmailClearTouchListener(this));
    }

    public void onNextClick(View v) {
        String email = emailEdit.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastHelper.showToast(context, getString(R.string.auth_email_invalid));
            return;
        }
        // The email is stored before the dialog opens. A cancelled dialog leaves it in place, and
        // the next valid click overwrites it.
        userInfo.setEmail(email);
        ToastHelper.showConfirm(context, R.string.app_name_exp, getString(R.string.auth_email_confirm, email),
                R.string.ok, R.string.cancel, new EmailBindConfirmListener(this), new DialogDismissListener(this));
    }
}
