package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the generic type ApiResponse<String> to Gson.fromJson for the send-code response.
 */
class ResetResponseTypeToken extends TypeToken<ApiResponse<String>>{
	
	final ResetResponseListener responseListener;
	
	ResetResponseTypeToken(ResetResponseListener responseListener) {
		super();
		this.responseListener = responseListener;
	}
}
