// Stand-in: the error type of the Volley fork (com.android.volley.error), handed to ErrorListeners.
package com.android.volley.error;

/**
 * Carries a bare status code rather than Volley's NetworkResponse with its headers and body.
 */
public class VolleyError extends Exception {

    /** HTTP status of the answer, or 0 when none came. */
    public final int statusCode;

    public VolleyError(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.statusCode = 0;
    }
}
