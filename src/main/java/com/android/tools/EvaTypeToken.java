package com.android.tools;

/**
 * Type token for a response whose data is a plain string.
 */
class EvaTypeToken extends TypeReference<ApiResponse<String>> {

}
