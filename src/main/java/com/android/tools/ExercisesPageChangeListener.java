package com.android.tools;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.mellevia.study.activity.ExercisesActivity;
import com.pingshifen.teacher.R;

/**
 * Switches the title and toolbar buttons between question pages and the page after the last one.
 */
public class ExercisesPageChangeListener implements ViewPager.OnPageChangeListener {
	final ExercisesActivity activity;
	
	public ExercisesPageChangeListener(ExercisesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Positions below the count are questions; the index equal to the count is the create
		// page.
		if (position < ExercisesActivity.getPaperAdapter(activity).getData().size()) {
			// Shown 1-based: position 0 of 3 questions formats with 1 and 3.
			activity.setTitleText(String.format(activity.getString(R.string.paper_number), position + 1, ExercisesActivity.getPaperAdapter(activity).getData().size()));
			activity.findViewById(R.id.change).setVisibility(View.VISIBLE);
			// The correct button is only touched when that feature is enabled.
			if (ApiUrls.isCorrectionEnabled()) {
				activity.findViewById(R.id.correct).setVisibility(View.VISIBLE);
			}
		} else {
			String title = ExercisesActivity.getPaperModel(activity).getTitle();
			// An empty title falls back to the subject name, when a subject is set.
			if (TextUtils.isEmpty(title) && ExercisesActivity.getPaperModel(activity).getSubject() != null) {
				title = ExercisesActivity.getPaperModel(activity).getSubject().getCourseName();
			}
			
			ExercisesActivity.getTitleView(activity).setText(title + "\u4f5c\u4e1a");
			activity.setTitle(R.string.paper_create);
			activity.findViewById(R.id.change).setVisibility(View.GONE);
			if (ApiUrls.isCorrectionEnabled()) {
				activity.findViewById(R.id.correct).setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
}
