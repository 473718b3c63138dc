/*
 * Gson type token that captures the generic type of a reply carrying a list of messages. The
 * listener reference is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.MessageModel;

import java.util.List;

class MessageListType extends TypeToken<ApiResponse<List<MessageModel>>> {
    final MessageListLoadListener listener;
    MessageListType(MessageListLoadListener listener) {
        super();
        this.listener = listener;
    }
}
