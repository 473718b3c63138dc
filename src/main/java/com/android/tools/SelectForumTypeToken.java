package com.android.tools;

import com.mellevia.study.data.model.ForumModel;

import java.util.List;

/**
 * Supplies the list-of-forums response type that getType() passes to the parser.
 */
class SelectForumTypeToken extends TypeReference<ApiResponse<List<ForumModel>>> {
    final SelectForumResponseListener listener;

    SelectForumTypeToken(SelectForumResponseListener listener) {
        this.listener = listener;
    }
}
