/*
 * Binds two page-correction check boxes to boolean preferences read through AppUtil, and routes
 * three buttons to change password, clear the cache and show the about page. Each check box's
 * change listener is built with this activity. Cache clearing is posted as message 0 to a Handler
 * whose callback is also built with this activity, so the work starts from the message queue
 * rather than inside the click.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.android.tools.AppUtil;
import com.android.tools.SettingHandlerCallback;
import com.android.tools.SettingPageCorrectListener;
import com.android.tools.SettingPageNeedDetailListener;
import com.pingshifen.teacher.R;

/**
 * Settings: the two page-correcting switches (saved as preferences), change password, clearing
 * the cache (message 0 of the handler starts SettingBackgroundTask) and the about page.
 */
public class SettingActivity extends BaseActivity {

    private Context context;
    private Handler handler;

    public static Context getContext(SettingActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        setTitleText(getString(R.string.setting));
        // Created without a Looper argument, so it is bound to the looper of the thread running
        // onCreate, which is the main thread.
        handler = new Handler(new SettingHandlerCallback(this));
        CheckBox pageCorrect = (CheckBox) findViewById(R.id.setting_page_correct);
        CheckBox pageNeedDetail = (CheckBox) findViewById(R.id.setting_page_need_detail);
        // Set before the listeners, so showing the saved state saves nothing.
        pageCorrect.setChecked(AppUtil.getBoolean(context, "com.pingshifen.teacher.pageCorrect"));
        pageNeedDetail.setChecked(AppUtil.getBoolean(context, "com.pingshifen.teacher.pageNeedDetail"));
        pageCorrect.setOnCheckedChangeListener(new SettingPageCorrectListener(this));
        pageNeedDetail.setOnCheckedChangeListener(new SettingPageNeedDetailListener(this));
    }

    public void onChangePasswordClick(View v) {
        startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    public void onClearCacheClick(View v) {
        // The message carries only what = 0 and no data.
        handler.sendEmptyMessage(0);
    }

    public void onAboutClick(View v) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Points through the android_res scheme at a file in the app's raw resources, so the name
        // must match res/raw/account_about.html.
        intent.putExtra("url", "file:///android_res/raw/account_about.html");
        startActivity(intent);
    }
}
