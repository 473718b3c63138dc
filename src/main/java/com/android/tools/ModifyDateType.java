package com.android.tools;

/**
 * Carries the generic type ApiResponse<String> to the parse call through getType().
 */
class ModifyDateType extends TypeReference<ApiResponse<String>> {
    final ModifyDateListener listener;
    ModifyDateType(ModifyDateListener listener) {
        super();
        this.listener = listener;
    }
}
