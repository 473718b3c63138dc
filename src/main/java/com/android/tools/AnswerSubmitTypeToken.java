package com.android.tools;

/**
 * Type token for a response whose data is a plain string.
 */
class AnswerSubmitTypeToken extends TypeReference<ApiResponse<String>> {

}
