/*
 * Shows a fixed list of ready-made views in a ViewPager. The same View object is added on
 * instantiate and removed on destroy, but it stays in the list, so a page keeps its state between
 * visits.
 */
package com.android.tools;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** The group detail pages (views), each under the title at the same index. */
public class GroupDetailPagerAdapter extends PagerAdapter {

    private final List titles;
    private final List pages;

    public GroupDetailPagerAdapter(List titles, List pages) {
        this.titles = titles;
        this.pages = pages;
    }

    public String getPageTitle(int position) {
        return (String) titles.get(position);
    }

    @Override
    public int getCount() {
        // The count follows pages only, so titles needs an entry at every index that is shown.
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Entries of pages must be Views and entries of titles Strings, or the casts throw
        // ClassCastException.
        View page = (View) pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
