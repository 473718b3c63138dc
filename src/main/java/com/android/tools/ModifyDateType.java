/*
 * Gson type token for a reply wrapper with a string payload. The listener is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class ModifyDateType extends TypeToken<ApiResponse<String>> {
    final ModifyDateListener listener;
    ModifyDateType(ModifyDateListener listener) {
        super();
        this.listener = listener;
    }
}
