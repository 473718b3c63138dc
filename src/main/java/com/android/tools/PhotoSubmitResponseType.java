/*
 * TypeToken subclass that keeps ApiResponse<String> as a generic type, so Gson can decode the
 * submission reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class PhotoSubmitResponseType extends TypeToken<ApiResponse<String>> {
    final PhotoSubmitResponseListener listener;
    
    PhotoSubmitResponseType(PhotoSubmitResponseListener listener) {
        this.listener = listener;
    }
    
}
