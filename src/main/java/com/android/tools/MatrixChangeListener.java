package com.android.tools;

import uk.co.senab.photoview.PhotoViewAttacher;

/** Told when a photo's zoom or position changes. */
public interface MatrixChangeListener extends PhotoViewAttacher.OnMatrixChangedListener {
}
