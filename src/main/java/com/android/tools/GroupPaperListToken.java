/*
 * A TypeToken subclass that captures ApiResponse<List<PaperModel>> so Gson can build the typed
 * list for GroupPaperListListener; the owner field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.PaperModel;

import java.util.List;

class GroupPaperListToken extends TypeToken<ApiResponse<List<PaperModel>>> {

	final GroupPaperListListener owner;

	GroupPaperListToken(GroupPaperListListener owner) {
		this.owner = owner;
	}
	
}
