/*
 * Gson type token for a reply wrapper whose payload is a plain string. It only stores its
 * listener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class MessageMarkReadType extends TypeToken<ApiResponse<String>> {
    final MessageMarkReadListener listener;
    MessageMarkReadType(MessageMarkReadListener listener) {
        super();
        this.listener = listener;
    }
}
