package com.android.tools;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for JsonParser.
 */
class PublishPaperResultType extends TypeReference<ApiResponse<String>>{
    final PublishPaperResponseListener owner;

    PublishPaperResultType(PublishPaperResponseListener owner){
        this.owner = owner;
    }
}
