/*
 * Fades MainActivity's header during a drag, with alpha set to 1 minus the drag fraction: 0.25
 * gives 0.75, and a full drag gives 0. Open and close do nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.MainActivity;

public class MainSlideListener implements DragStateListener{
	final MainActivity activity;  
	
	public MainSlideListener(MainActivity activity) {  
        this.activity = activity;  
    }  
	
	@Override
	public void open() {
	}

	@Override
	public void drag(float percent) {
		MainActivity.getHeaderView(activity).setAlpha(1.0f - percent);
	}

	@Override
	public void close() {
	}

}
