package com.android.tools;

/**
 * Carries the generic type ApiResponse<String> to the parse call through getType().
 */
class MessageMarkReadType extends TypeReference<ApiResponse<String>> {
    final MessageMarkReadListener listener;
    MessageMarkReadType(MessageMarkReadListener listener) {
        super();
        this.listener = listener;
    }
}
