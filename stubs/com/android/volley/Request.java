// Stand-in: a small working replacement for the Volley request class (the fork with the
// com.android.volley.error package, which no registry serves). Called members only.
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * getBody always returns null here, so every POST goes out with an empty body; Volley's Request
 * builds the body from getParams().
 */
public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private Object tag;
    private volatile boolean canceled;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** The body sent with a POST, or null for none. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Turns the raw body of a 2xx answer into the response value. */
    protected abstract T parseResponse(String body);

    protected abstract void deliverResponse(T response);

    public void deliverError(com.android.volley.error.VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
