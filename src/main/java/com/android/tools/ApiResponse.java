/*
 * Holds one backend reply as Gson fills it by field name. Fields absent from the JSON stay 0 or
 * null, so callers test getCode first and skip a zero serverTime.
 */
package com.android.tools;

/**
 * The backend's answer: code 0 on success, the data (or the message on failure), and the server's
 * bookkeeping values.
 */
public class ApiResponse<T> {

    private int code;
    /**
     * Its type comes from the TypeToken the caller gives Gson, such as a list of announcements.
     */
    private T data;
    private long userId;
    private long serverTime;
    private long timestamp;
    private long time;
    private int count;
    private int state;
    private int serverFlag;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public long getUserId() {
        return userId;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public int getState() {
        return state;
    }

    public int getServerFlag() {
        return serverFlag;
    }
}
