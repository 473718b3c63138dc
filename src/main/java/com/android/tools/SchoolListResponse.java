package com.android.tools;

import com.mellevia.study.data.model.SchoolModel;

import java.util.List;

/** The school search's answer, parsed by class. */
public class SchoolListResponse extends ApiResponse<List<SchoolModel>> {
}
