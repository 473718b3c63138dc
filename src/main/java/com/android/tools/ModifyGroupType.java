/*
 * Gson type token for a reply wrapper with a string payload. Its listener is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class ModifyGroupType extends TypeToken<ApiResponse<String>> {
    final ModifyGroupListener listener;
    ModifyGroupType(ModifyGroupListener listener) {
        super();
        this.listener = listener;
    }
}
