package com.android.tools;

import com.mellevia.study.data.model.CourseModel;

import java.util.List;

/**
 * Supplies the list-of-courses response type that getType() passes to the parser.
 */
class SelectCourseTypeToken extends TypeReference<ApiResponse<List<CourseModel>>> {
    final SelectCourseResponseListener listener;

    SelectCourseTypeToken(SelectCourseResponseListener listener) {
        this.listener = listener;
    }
}
