/*
 * Captures ApiResponse<String> by subclassing TypeToken, so Gson can decode the bind reply's
 * generic type.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class EmailBindResponseType extends TypeToken<ApiResponse<String>> {
    final EmailBindResponseListener listener;
    
    EmailBindResponseType(EmailBindResponseListener listener) {
        this.listener = listener;
    }
    
}
