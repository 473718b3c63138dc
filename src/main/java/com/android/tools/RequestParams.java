/*
 * Makes parameter maps that keep insertion order, and appends encoded params to a url with '?', or
 * with '&' when a query is already there.
 */
package com.android.tools;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters: a fresh map, and a url with params in its query string. */
public class RequestParams {

    public static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }

    public static String build(String url, Map<String, String> params) {
        // Null or empty params return the url unchanged, with no trailing '?'.
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + ApiRequest.encode(params);
    }
}
