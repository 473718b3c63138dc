package com.android.tools;

import android.support.v4.view.ViewPager;

/** A ViewPager's page change listener under the name the listeners implement. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
