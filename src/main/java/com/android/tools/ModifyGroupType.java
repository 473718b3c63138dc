package com.android.tools;

/**
 * Carries the generic type ApiResponse<String> to the parse call through getType().
 */
class ModifyGroupType extends TypeReference<ApiResponse<String>> {
    final ModifyGroupListener listener;
    ModifyGroupType(ModifyGroupListener listener) {
        super();
        this.listener = listener;
    }
}
