/*
 * Captures ApiResponse<List<UnevaPapersModel>> for Gson, which UnevaPapersResponseListener uses to
 * parse the unevaluated papers reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UnevaPapersModel;

import java.util.List;

class UnevaPapersListType extends TypeToken<ApiResponse<List<UnevaPapersModel>>> {
  final UnevaPapersResponseListener listener;
  UnevaPapersListType(UnevaPapersResponseListener listener) {
    super();
    this.listener = listener;
  }
}
