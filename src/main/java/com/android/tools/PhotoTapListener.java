/*
 * Any tap on a photo's view closes the viewer activity that owns the adapter, whatever the tap
 * coordinates.
 */
package com.android.tools;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
	final PhotoPagerAdapter pagerAdapter;

	PhotoTapListener(PhotoPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		pagerAdapter.activity.finish();
	}

}
