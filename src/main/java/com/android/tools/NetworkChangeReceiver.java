/*
 * Connectivity broadcasts recompute the network type through the activity and then refresh the
 * network state from the receiving context. Wi-Fi broadcasts recompute it from the context only
 * while Wi-Fi is disabling or has become enabled.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.BaseActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * Keeps the app's network type current on connectivity and Wi-Fi state broadcasts; on a
 * connection it also updates the online config.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	
	public NetworkChangeReceiver(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// Both branches set the network type the same way; only a connected network also
			// triggers the online config update.
			if (!AppUtil.isNetworkAvailable(context)) {
				try {
					// A failure here is printed and does not stop the state refresh below.
					AppApplication.getInstance().setNetworkType(AppUtil.getNetworkType(activity));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					AppApplication.getInstance().setNetworkType(AppUtil.getNetworkType(activity));
				} catch (Exception e) {
					e.printStackTrace();
				}
				OnlineConfigAgent.getInstance().updateOnlineConfig(activity);
			}

			AppUtil.refreshNetworkState(context);
		} else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
			// A missing extra gives -1, which matches no case, so nothing changes. Unlike the
			// connectivity branch, the updates below are not wrapped in try, so their exceptions
			// leave onReceive.
			int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
			switch (state) {
			case WifiManager.WIFI_STATE_DISABLED:
				break;
			case WifiManager.WIFI_STATE_DISABLING:
				AppApplication.getInstance().setNetworkType(AppUtil.getNetworkType(context));
				break;
			case WifiManager.WIFI_STATE_ENABLING:
				break;
			case WifiManager.WIFI_STATE_ENABLED:
				AppApplication.getInstance().setNetworkType(AppUtil.getNetworkType(context));
				break;
			}
		}
	}
}
