/*
 * Reacts to page changes in MainStudentActivity's pager. Only page 0 turns pull-to-refresh on, and
 * each of pages 0 to 2 calls autoRefreshOnce on its fragment. The fragment list index must equal
 * the page index with matching types: 0 GroupListFragment, 1 UnsubmitPapersView, 2
 * UnevaPapersView.
 */
package com.android.tools;

import android.support.v4.view.ViewPager;

import com.mellevia.study.activity.MainStudentActivity;

public class StudentPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainStudentActivity activity;  
	
	public StudentPageChangeListener(MainStudentActivity activity) {  
        this.activity = activity;  
    }  

	@Override
	public void onPageSelected(int position) {
		// A position above 2 matches no case and changes nothing.
		switch(position){
		case 0:
			// Only the group list page enables the pull gesture.
			activity.setPullRefreshEnabled(true);
			((GroupListFragment)MainStudentActivity.getFragments(activity).get(position)).autoRefreshOnce();
			break;
		case 1:
			// Paper pages switch the activity's pull gesture off before refreshing.
			activity.setPullRefreshEnabled(false);
			((UnsubmitPapersView)MainStudentActivity.getFragments(activity).get(position)).autoRefreshOnce();
			break;
		case 2:
			activity.setPullRefreshEnabled(false);
			((UnevaPapersView)MainStudentActivity.getFragments(activity).get(position)).autoRefreshOnce();
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

	}

	@Override
	public void onPageScrollStateChanged(int state){

	}

}
