/*
 * Captures ApiResponse<List<AppealRecordModel>> as a Gson type token, so the generic list type
 * survives to runtime for parsing.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.AppealRecordModel;

import java.util.List;

class AppealRecordListType extends TypeToken<ApiResponse<List<AppealRecordModel>>> {
  final AppealRecordResponseListener listener;
  AppealRecordListType(AppealRecordResponseListener listener) {
    super();
    this.listener = listener;
  }
}
