/*
 * Gson type token for a create-paper reply with string data.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CreatePaperTypeToken extends TypeToken<ApiResponse<String>> {

}
