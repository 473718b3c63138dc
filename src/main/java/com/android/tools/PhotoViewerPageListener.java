/*
 * Records the selected page as the viewer activity's current index and shows a one-based position
 * counter. The scroll callbacks do nothing.
 */
package com.android.tools;

import android.support.v4.view.ViewPager;

import com.mellevia.study.activity.PhotoViewerActivity;

public class PhotoViewerPageListener implements ViewPager.OnPageChangeListener {

	final PhotoViewerActivity activity;

	public PhotoViewerPageListener(PhotoViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		PhotoViewerActivity.setCurrentIndex(activity, position);
		// Positions are zero-based, so page 0 of 5 images reads "1/5".
		PhotoViewerActivity.getIndicatorView(activity).setText(
				(position + 1) + "/" + PhotoViewerActivity.getImageUrls(activity).size());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
