package com.android.tools;

import uk.co.senab.photoview.PhotoViewAttacher;

/** Told when a photo view is tapped. */
public interface ViewTapListener extends PhotoViewAttacher.OnViewTapListener {
}
