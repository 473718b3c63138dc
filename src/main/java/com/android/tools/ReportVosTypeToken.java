package com.android.tools;

/**
 * Type token for a response whose data is a plain string.
 */
class ReportVosTypeToken extends TypeReference<ApiResponse<String>> {

}
