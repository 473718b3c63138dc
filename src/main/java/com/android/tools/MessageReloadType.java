/*
 * Gson type token for a reply wrapper with a string payload. It only stores its listener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class MessageReloadType extends TypeToken<ApiResponse<String>> {
    final MessageReloadListener listener;
    MessageReloadType(MessageReloadListener listener) {
        super();
        this.listener = listener;
    }
}
