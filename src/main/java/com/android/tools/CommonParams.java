package com.android.tools;

import java.util.Map;

/** The request parameters under the name some views use. */
public class CommonParams {

    public static Map<String, String> build() {
        return RequestParams.newParams();
    }
}
