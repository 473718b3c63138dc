/*
 * Captures ApiResponse<List<CourseModel>> as a runtime Type, since generic arguments can't reach
 * Gson through a class literal.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.CourseModel;

import java.util.List;

class SelectCourseTypeToken extends TypeToken<ApiResponse<List<CourseModel>>> {
    final SelectCourseResponseListener listener;

    SelectCourseTypeToken(SelectCourseResponseListener listener) {
        this.listener = listener;
    }
}
