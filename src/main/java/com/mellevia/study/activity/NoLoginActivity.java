/*
 * Decides the first screen. With a stored token it opens MainActivity and closes itself; otherwise
 * it shows login and registration buttons.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mellevia.study.AppApplication;
import com.pingshifen.teacher.R;

/**
 * The launcher and the screen of a logged-out user: a stored token goes straight on to
 * MainActivity, else it offers login and registration.
 */
public class NoLoginActivity extends BaseActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Checked before setContentView, so a logged-in user never sees this layout. finish
        // removes this screen, so Back from MainActivity does not land here.
        if (!TextUtils.isEmpty(AppApplication.userToken)) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_no_login);
    }

    public void onLoginClick(View v) {
        startActivity(new Intent(context, LoginActivity.class));
    }

    public void onRegisterClick(View v) {
        startActivity(new Intent(context, RegisterActivity.class));
    }
}
