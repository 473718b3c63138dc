package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the generic type ApiResponse<String> to Gson.fromJson for the user-info response.
 */
class Register3UserInfoTypeToken extends TypeToken<ApiResponse<String>>{
	
	final Register3UserInfoResponseListener responseListener;
	
	Register3UserInfoTypeToken(Register3UserInfoResponseListener responseListener)
	{
		super();
		this.responseListener = responseListener;
	}

}
