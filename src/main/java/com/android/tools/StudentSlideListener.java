/*
 * Fades MainStudentActivity's header as a drag proceeds: alpha is 1 minus the drag fraction, so
 * 0.4 gives 0.6 and a full drag hides it fully.
 */
package com.android.tools;

import com.mellevia.study.activity.MainStudentActivity;

public class StudentSlideListener implements DragStateListener{
	final MainStudentActivity activity;  
	
	public StudentSlideListener(MainStudentActivity activity) {  
        this.activity = activity;  
    }  
	
	@Override
	public void open() {
	}

	@Override
	public void drag(float percent) {
		MainStudentActivity.getHeaderView(activity).setAlpha(1.0f - percent);
	}

	@Override
	public void close() {
	}

}
