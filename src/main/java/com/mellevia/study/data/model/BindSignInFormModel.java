/*
 * Holds the four values of a sign-in, set once in the constructor. There are no getters, so the
 * fields are only reached by serializing the object.
 */
package com.mellevia.study.data.model;

/** A new sign-in for a group, sent as JSON: where the teacher is, and from which device. */
public class BindSignInFormModel {

    private long gid;
    private double longitude;
    private double latitude;
    private String deviceId;

    public BindSignInFormModel(long gid, double longitude, double latitude, String deviceId) {
        this.gid = gid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.deviceId = deviceId;
    }
}
