package com.android.tools;

/**
 * Carries the full generic type ApiResponse<String> to the JSON parser.
 */
class StringResponseType extends TypeReference<ApiResponse<String>> {
    final TaskRewardResponseListener listener;

    StringResponseType(TaskRewardResponseListener listener) {
        this.listener = listener;
    }
}
