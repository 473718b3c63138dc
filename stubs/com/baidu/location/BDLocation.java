// Stand-in for Baidu's location SDK (a device service that can't be had here): one location fix,
// parcelled so that it can travel in a broadcast's "location" extra.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only latitude and longitude; Baidu's BDLocation also carries time, radius, address and
 * location type.
 */
public class BDLocation implements Parcelable {

    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel source) {
            return new BDLocation(source.readDouble(), source.readDouble());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
