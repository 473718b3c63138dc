/*
 * Pages through the activity's image URL list and builds one zoomable PhotoView per page. Each
 * view loads its image through the activity's image loader and gets the zoom and tap listeners.
 * The page whose position equals the activity's current index is also recorded as the current
 * photo view.
 */
package com.android.tools;

import android.view.View;
import android.view.ViewGroup;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PhotoViewerActivity;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends BasePagerAdapter {
	final PhotoViewerActivity activity;

	public PhotoPagerAdapter(PhotoViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return PhotoViewerActivity.getImageUrls(activity).size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity because instantiateItem returns the PhotoView itself as
		// the page's key object.
		return view == object;
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(activity);
		// The zoom range starts at half size, with 1.0 as the medium step that the matrix listener
		// compares against.
		photoView.setMinimumScale(0.5f);
		photoView.setMediumScale(1.0f);
		String url = PhotoViewerActivity.getImageUrls(activity).get(position);
		activity.imageLoader.displayImage(url, photoView,
				AppApplication.getInstance().displayOptions);
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		photoView.setOnMatrixChangeListener(new PhotoMatrixListener(this,
				photoView));
		photoView.setOnViewTapListener(new PhotoTapListener(this));
		// Only the page at the current index is stored and tagged with its position as an Integer;
		// other pages get no tag.
		if (position == PhotoViewerActivity.getCurrentIndex(activity)) {
			PhotoViewerActivity.setCurrentPhotoView(activity, photoView);
			PhotoViewerActivity.getCurrentPhotoView(activity).setTag(
					Integer.valueOf(position));
		}
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
