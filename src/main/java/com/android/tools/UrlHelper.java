package com.android.tools;

import java.util.Map;

/** Url building under the names some listeners use. */
public class UrlHelper {

    public static Map<String, String> getCommonParams() {
        return RequestParams.newParams();
    }

    public static String buildUrl(String url, Map<String, String> params) {
        return RequestParams.build(url, params);
    }
}
