/*
 * Captures ApiResponse<List<PaperModel>> for Gson, which UnsubmitPapersResponseListener uses to
 * parse the unsubmitted papers reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.PaperModel;

import java.util.List;

class UnsubmitPapersListType extends TypeToken<ApiResponse<List<PaperModel>>> {
  final UnsubmitPapersResponseListener listener;
  UnsubmitPapersListType(UnsubmitPapersResponseListener listener) {
    super();
  	this.listener = listener;
  }
}
