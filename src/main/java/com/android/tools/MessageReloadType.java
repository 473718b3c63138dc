package com.android.tools;

/**
 * Carries the generic type ApiResponse<String> to the parse call through getType().
 */
class MessageReloadType extends TypeReference<ApiResponse<String>> {
    final MessageReloadListener listener;
    MessageReloadType(MessageReloadListener listener) {
        super();
        this.listener = listener;
    }
}
