// Stand-in: the listener types of the Volley fork that the app's files implement.
package com.android.volley;

import com.android.volley.error.VolleyError;

/**
 * Holds only the listener types, not the result, cache entry or error that Volley's Response
 * wraps.
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
