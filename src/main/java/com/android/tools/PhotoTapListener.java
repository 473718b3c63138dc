package com.android.tools;

import android.view.View;

class PhotoTapListener implements ViewTapListener {
	final PhotoPagerAdapter pagerAdapter;

	PhotoTapListener(PhotoPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		// Any single tap on a photo closes the whole viewer.
		pagerAdapter.activity.finish();
	}

}
