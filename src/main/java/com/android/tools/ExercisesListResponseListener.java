/*
 * Loads a list of exercises from a reply into the exercises screen's paper adapter, together with
 * the position given at construction. Parsing uses an ApiResponse type token with List data.
 */
package com.android.tools;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

public class ExercisesListResponseListener implements Listener<String> {
	final ExercisesActivity activity;
	final int position;
	
	public ExercisesListResponseListener(ExercisesActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<List<ExercisesModel>> responseContent = new Gson().fromJson(response, new ExercisesListResponseType(this).getType());
			// A nonzero code changes nothing, and exceptions are only printed, so the user gets no
			// message on failure.
			if (responseContent.getCode() == 0) {
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
				
				ExercisesActivity.getPaperAdapter(activity).setData(responseContent.getData(), position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
