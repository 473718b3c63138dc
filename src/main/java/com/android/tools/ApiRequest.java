/*
 * Builds backend requests on Volley. The constructor resolves the final URL through resolve and
 * encode, and getHeaders adds the login token when asked. getBody sends either the JSON string or
 * the form-encoded params. The reply body goes unchanged to the listener, and callers parse it
 * themselves, as AnnounceListFragment does with Gson.
 */
package com.android.tools;

import com.android.volley.Request;
import com.android.volley.Response;
import com.mellevia.study.AppApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request to the app's backend. The url is resolved against ApiUrls.baseUrl; the body is either
 * a form of params or a JSON string. The answer is handed on as the raw JSON string.
 */
public class ApiRequest extends Request<String> {

    /**
     * Null when the JSON constructor is used; for a GET these params are already in the URL.
     */
    private final Map<String, String> params;
    private final String jsonBody;
    private final Response.Listener<String> listener;
    /**
     * Whether getHeaders adds the stored user token.
     */
    private final boolean withToken;

    public ApiRequest(int method, String url, Map<String, String> params, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, boolean withToken) {
        super(method, resolve(method, url, params), errorListener);
        this.params = params;
        this.jsonBody = null;
        this.listener = listener;
        this.withToken = withToken;
    }

    public ApiRequest(int method, String url, String jsonBody, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, boolean withToken) {
        super(method, resolve(method, url, null), errorListener);
        this.params = null;
        this.jsonBody = jsonBody;
        this.listener = listener;
        this.withToken = withToken;
    }

    // A GET carries its params in the query string.
    private static String resolve(int method, String url, Map<String, String> params) {
        // A URL starting with "http" is used as is; any other is a path appended to baseUrl, which
        // is read each time a request is built.
        String full = url.startsWith("http") ? url : ApiUrls.baseUrl + url;
        if (method == Method.GET && params != null && !params.isEmpty()) {
            // Joins with & when the URL already has a query. For example, the path answers/appeals
            // with pid=5 becomes baseUrl + answers/appeals?pid=5.
            full += (full.contains("?") ? "&" : "?") + encode(params);
        }
        return full;
    }

    /**
     * Encodes each key and value as UTF-8 form text and joins the pairs with &, in the map's
     * iteration order. A null value gives "key=".
     */
    static String encode(Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // No header is sent while the token is null, even when withToken is set.
        if (withToken && AppApplication.userToken != null) {
            headers.put("token", AppApplication.userToken);
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        // The JSON body takes precedence over params; with neither, the request has no body.
        if (jsonBody != null) {
            return jsonBody.getBytes(StandardCharsets.UTF_8);
        }
        return params == null ? null : encode(params).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        // Only a JSON body gets its own content type; a form body keeps the type the base Request
        // reports.
        return jsonBody != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    protected String parseResponse(String body) {
        // Returns the string unchanged; each listener does its own parsing.
        return body;
    }

    @Override
    protected void deliverResponse(String response) {
        // With a null listener the reply is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
