package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for Gson.
 */
class PublishPaperResultType extends TypeToken<ApiResponse<String>>{
    final PublishPaperResponseListener listener;

    PublishPaperResultType(PublishPaperResponseListener listener){
        this.listener = listener;
    }
}
