/*
 * Process-wide state: static fields hold the logged-in user, the token and server clock values
 * that other code reads and updates. onCreate sets the instance, reloads the saved token and
 * builds the location client, image options and image loader.
 */
package com.mellevia.study;

import android.app.Application;

import com.android.tools.AppUtil;
import com.baidu.location.LocationClient;
import com.mellevia.study.data.model.UserInfoModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The app: the logged-in user, the server's clock and counters, and the shared services. */
public class AppApplication extends Application {

    public static long userId;
    /**
     * Reloaded from preferences in onCreate; UrlBuilder.getSign hashes it into each signature.
     */
    public static String userToken;
    public static UserInfoModel userInfo;
    /** Server clocks in seconds, as the backend's answers give them. */
    public static long serverTime;
    public static long currentTime;
    public static long UTC_TIMESTAMP;
    public static int count;
    public static int state;
    public static int serverFlag;

    private static AppApplication instance;

    public LocationClient locationClient;
    public DisplayImageOptions displayOptions;
    private String networkType;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns null only before onCreate has run.
        instance = this;
        // The stored token logs the user back in at start.
        userToken = AppUtil.getString(this, "com.pingshifen.teacher.UserToken");
        locationClient = new LocationClient(this);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
        }
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }
}
