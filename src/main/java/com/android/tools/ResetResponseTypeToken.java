package com.android.tools;

/**
 * Supplies the generic type ApiResponse<String> to JsonParser.fromJson for the send-code response.
 */
class ResetResponseTypeToken extends TypeToken<ApiResponse<String>>{
	
	final ResetResponseListener responseListener;
	
	ResetResponseTypeToken(ResetResponseListener responseListener) {
		super();
		this.responseListener = responseListener;
	}
}
