package com.android.tools;

import android.support.v4.view.PagerAdapter;

/** The app's pager adapters: pages are views, added to and removed from the pager by the subclass. */
public abstract class BasePagerAdapter extends PagerAdapter {
}
