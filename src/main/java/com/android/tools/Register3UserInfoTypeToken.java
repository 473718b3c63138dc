package com.android.tools;

/**
 * Supplies the generic type ApiResponse<String> to JsonParser.fromJson for the user-info response.
 */
class Register3UserInfoTypeToken extends TypeToken<ApiResponse<String>>{
	
	final Register3UserInfoResponseListener responseListener;
	
	Register3UserInfoTypeToken(Register3UserInfoResponseListener responseListener)
	{
		super();
		this.responseListener = responseListener;
	}

}
