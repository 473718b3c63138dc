/*
 * Gson type token that lets fromJson build an ApiResponse whose data is a String.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class ChangePasswordResponseType extends TypeToken<ApiResponse<String>> {
	final ChangePasswordResponseListener listener;
	
	ChangePasswordResponseType(ChangePasswordResponseListener listener) {
		this.listener = listener;
	}
}
