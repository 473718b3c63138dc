/*
 * Wraps Android services behind static calls: the app's single private preferences file, the
 * clipboard, the device id, the screen size and the network state. The network helpers share
 * getActiveNetwork, which returns null when there is no connectivity service, and each of them
 * treats null as no network. Helpers that take no context reach the application through
 * AppApplication.getInstance.
 */
package com.android.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.mellevia.study.AppApplication;

import java.util.ArrayList;
import java.util.List;

/** Preferences, screen, device and network helpers. */
public class AppUtil {

    public static final String PREFS = "com.pingshifen.teacher";

    /** Width in pixels of the clear icon at the right end of an input field. */
    public static int getClearIconWidth() {
        // Uses the system resources' density rather than a context's, and truncates: at density 3
        // the result is 96 px, at 1.5 it is 48 px.
        return (int) (32 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static SharedPreferences getPrefs(Context context) {
        // Every key lives in this one file, opened in private mode.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background; a read right after it already sees the new value
        // in memory.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, never null.
        return getPrefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getPrefs(context).getBoolean(key, false);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile", or "none" with no connected network. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, reports as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static void refreshNetworkState(Context context) {
        // Stores the type on the application object, where it stays until the next call.
        AppApplication.getInstance().setNetworkType(getNetworkType(context));
    }

    public static List<ScanResult> getScanResults(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Guards against both a missing Wi-Fi service and a null result, so callers always get a
        // list, empty when there is nothing. The service comes from the application context.
        List<ScanResult> results = wifi == null ? null : wifi.getScanResults();
        return results == null ? new ArrayList<ScanResult>() : results;
    }
}
