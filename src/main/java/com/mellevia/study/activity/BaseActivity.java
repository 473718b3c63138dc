/*
 * Every screen built on this class is pushed on ActivityStack when created and registers a
 * NetworkChangeReceiver for connectivity and Wi-Fi state changes; both are undone when it is
 * destroyed. The title-bar helpers look views up by id and do nothing if the layout lacks them, so
 * they only work after setContentView.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ActivityStack;
import com.android.tools.NetworkChangeReceiver;
import com.pingshifen.teacher.R;

/**
 * Superclass of the app's screens: the title bar (title_bar layout: back, title text, right
 * button), the activity stack, and the network change receiver while the screen is open.
 */
public class BaseActivity extends Activity {

    private NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registering in onCreate and unregistering in onDestroy keeps the pair balanced over the
        // screen's whole life; moving either call to another callback would unbalance them.
        registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Runs in the reverse order of onCreate: unregister, pop, then super.onDestroy.
        unregisterReceiver(networkReceiver);
        ActivityStack.pop(this);
        super.onDestroy();
    }

    public void setTitleText(String title) {
        TextView titleView = (TextView) findViewById(R.id.title_text);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setRightText(int resId) {
        TextView right = (TextView) findViewById(R.id.title_right);
        if (right != null) {
            right.setText(resId);
            right.setVisibility(View.VISIBLE);
        }
    }

    /** The title bar's back button. */
    public void onBackClick(View v) {
        // finish leads to onDestroy, which pops the screen and drops its receiver.
        finish();
    }

    /** The title bar's right button; screens that show it override this. */
    public void onRightClick(View v) {
    }
}
