/*
 * Keeps one lazily created request queue. addRequest tags each request before queuing it, so
 * cancelAll with the same tag, such as a screen's class name, drops them.
 */
package com.android.tools;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The app's one request queue: requests are added with a tag and cancelled by it. */
public class RequestHelper {

    private static RequestQueue queue;

    /**
     * synchronized so two threads cannot each create a queue.
     */
    public static synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }

    public static void addRequest(Request<?> request, Object tag) {
        request.setTag(tag);
        getQueue().add(request);
    }

    public static void cancelAll(Object tag) {
        getQueue().cancelAll(tag);
    }
}
