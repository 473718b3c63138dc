/*
 * Handles the question request's reply: the wait dialog is closed, the JSON is parsed with
 * QuestionListTypeToken, and on code 0 the question container is refilled with one QuestionView. A
 * non-zero code, or any exception while parsing or building the view, shows the same failure
 * toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.QuestionTestActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

public class QuestionLoadListener implements Response.Listener<String> {

	final QuestionTestActivity activity;

	
	public QuestionLoadListener(QuestionTestActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response)
	{
		LoadingDialog.dismiss();
		try {
			ApiResponse<List<ExercisesModel>> result = new Gson()
					.fromJson(response,
							new QuestionListTypeToken(this).getType());
			if (result.getCode() == 0) {
				// A non-zero state overwrites the app-wide AppApplication.state; zero keeps the
				// previous value.
				if (result.getState() != 0) {
					AppApplication.state = result.getState();
				}
				
				// Old views are removed first so that exactly one question is shown.
				QuestionTestActivity.getQuestionContainer(activity).removeAllViews();
				QuestionViewFactory factory = QuestionViewFactory.getInstance(QuestionTestActivity.getContext(activity));
				// Only the first item is used; a null or empty list throws here and ends in the
				// catch's toast.
				ExercisesModel model = result.getData().get(0);
				factory.setData(model, AppUtil.getScreenWidth(QuestionTestActivity.getContext(activity)), 1);
				QuestionView view = new QuestionView(QuestionTestActivity.getContext(activity), factory, 0, 0L);
				QuestionTestActivity.getQuestionContainer(activity).addView(view);
				
			} else {
				ToastHelper.showToast(QuestionTestActivity.getContext(activity), "题目获取失败，请检查id是否正确");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastHelper.showToast(QuestionTestActivity.getContext(activity), "题目获取失败，请检查id是否正确");
		}
	}
	
}
