package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.PaperDetailModel;

/**
 * Keeps the PaperDetailModel type argument for the parser at runtime.
 */
class PaperDetailTypeToken extends TypeToken<ApiResponse<PaperDetailModel>> {

}
