/*
 * Updates the vos exercises screen as the pager moves. A position inside the adapter's data is a
 * question page. It gets the "n of total" title and shows the delete button, plus the correct
 * button when correction is enabled. The page after the data is a create page: it sets the screen
 * title, writes the paper name into the title view and hides both buttons.
 */
package com.android.tools;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.mellevia.study.activity.ExercisesVosActivity;
import com.pingshifen.teacher.R;

public class VosPageChangeListener implements ViewPager.OnPageChangeListener {

    final ExercisesVosActivity activity;

    public VosPageChangeListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 4 questions, positions 0 to 3 are question pages and position 4 is the
        // create page.
        if (position < ExercisesVosActivity.getPaperAdapter(activity).getData().size()) {
            activity.setTitleText(String.format(activity.getString(R.string.paper_number), position + 1, ExercisesVosActivity.getPaperAdapter(activity).getData().size()));
            if(ApiUrls.isCorrectionEnabled()) {
                activity.findViewById(R.id.correct).setVisibility(View.VISIBLE);
            }
            activity.findViewById(R.id.delete).setVisibility(View.VISIBLE);
        } else {
            // fall back to the subject name when the paper has no name
            String paperName = ExercisesVosActivity.getPaperModel(activity).getTitle();
            if (TextUtils.isEmpty(paperName) && ExercisesVosActivity.getPaperModel(activity).getSubject() != null) {
                paperName = ExercisesVosActivity.getPaperModel(activity).getSubject().getCourseName();
            }
            // The fixed suffix is appended to whichever name was chosen above.
            ExercisesVosActivity.getTitleView(activity).setText(paperName + "作业");
            activity.setTitle(R.string.paper_create);
            if(ApiUrls.isCorrectionEnabled()) {
                activity.findViewById(R.id.correct).setVisibility(View.GONE);
            }
            activity.findViewById(R.id.delete).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
