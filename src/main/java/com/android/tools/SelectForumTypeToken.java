/*
 * Captures ApiResponse<List<ForumModel>> as a runtime Type, so Gson keeps the list's element type
 * when parsing forum replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.ForumModel;

import java.util.List;

class SelectForumTypeToken extends TypeToken<ApiResponse<List<ForumModel>>> {
    final SelectForumResponseListener listener;

    SelectForumTypeToken(SelectForumResponseListener listener) {
        this.listener = listener;
    }
}
