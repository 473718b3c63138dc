package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the generic type ApiResponse<String> to Gson.fromJson for the login response.
 */
class Register3LoginTypeToken extends TypeToken<ApiResponse<String>>{

	final Register3LoginResponseListener responseListener;
	Register3LoginTypeToken(Register3LoginResponseListener responseListener)
	{
		super();
		this.responseListener = responseListener;
	}
}
