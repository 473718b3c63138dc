// Stand-in for Baidu's location SDK (a device service that can't be had here): start() takes the
// last fix Android's LocationManager knows (GPS, else network; 0,0 when it knows none) and hands
// it on as the app expects, as the broadcast "com.pingshifen.teacher.baidu_location_complete"
// with the BDLocation under "location".
package com.baidu.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {

    private final Context context;

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * Answers at once from the last known fix and calls no listener. Baidu's client locates
     * asynchronously and reports to its registered listeners.
     */
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        BDLocation location = fix == null ? new BDLocation(0, 0) : new BDLocation(fix.getLatitude(), fix.getLongitude());
        Intent intent = new Intent("com.pingshifen.teacher.baidu_location_complete");
        intent.putExtra("location", location);
        context.sendBroadcast(intent);
    }

    /** Each start hands on one fix and keeps nothing running, so there is nothing to stop. */
    public void stop() {
    }
}
