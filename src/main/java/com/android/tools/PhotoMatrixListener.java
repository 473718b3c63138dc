/*
 * Ties the photo pager's swiping to one photo's zoom level. Each matrix change of that PhotoView
 * rechecks its scale and switches the activity's pager swipe off or on.
 */
package com.android.tools;

import android.graphics.RectF;

import com.mellevia.study.activity.PhotoViewerActivity;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoMatrixListener implements PhotoViewAttacher.OnMatrixChangedListener {
	final PhotoPagerAdapter pagerAdapter;
	final PhotoView photoView;

	PhotoMatrixListener(PhotoPagerAdapter pagerAdapter, PhotoView photoView) {
		this.pagerAdapter = pagerAdapter;
		this.photoView = photoView;
	}

	@Override
	public void onMatrixChanged(RectF rect) {
		// Above 1.0 swiping is off. At exactly 1.0 or lower, down to the 0.5 minimum set by the
		// adapter, it is on again.
		if (photoView.getScale() > 1.0f) {
			PhotoViewerActivity
					.getViewPager(pagerAdapter.activity).setSwipeEnabled(false);
		} else {
			PhotoViewerActivity
					.getViewPager(pagerAdapter.activity).setSwipeEnabled(true);
		}
	}
}
