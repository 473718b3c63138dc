/*
 * A horizontal row of TextView tabs built from a ViewPager's adapter. It stays in step with the
 * pager by registering itself as the pager's page-change listener and passing each callback on to
 * an optional listener of its own. The selected field mirrors the pager's current page and drives
 * the tab colours. setViewPager must run before the tabs exist, so setTabDot and tab clicks only
 * work after it.
 */
package com.mellevia.study.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tools.GroupDetailPagerAdapter;
import com.pingshifen.teacher.R;

/**
 * A row of tabs, one per page of a ViewPager with a GroupDetailPagerAdapter; a tap turns to its
 * page, and a tab can carry a dot (something new on its page). The page listener hears a page
 * change before the tab selection follows it.
 */
public class TabPageIndicatorFix extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selected;

    public TabPageIndicatorFix(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Takes over the pager's listener slot, so any listener meant for the pager must be set here
     * instead. The adapter must be a GroupDetailPagerAdapter or the cast throws. Calling this
     * again removes and rebuilds all the tabs.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.setOnPageChangeListener(this);
        removeAllViews();
        GroupDetailPagerAdapter adapter = (GroupDetailPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            // The bare title is kept in the tag, so setTabDot rebuilds the text from it and
            // repeated calls never stack dots.
            tab.setTag(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Syncs with a pager that was already turned before it was attached, so the right tab is
        // coloured from the start.
        selected = pager.getCurrentItem();
        showSelection();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public boolean isTabSelected(int index) {
        return selected == index;
    }

    /** Shows or hides the dot after the tab's title. */
    public void setTabDot(int index, boolean show) {
        // An index outside the tabs gives a null child, and this line then throws.
        TextView tab = (TextView) getChildAt(index);
        tab.setText(tab.getTag() + (show ? " \u2022" : ""));
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == selected ? R.color.main_style_color : android.R.color.darker_gray));
        }
    }

    @Override
    public void onClick(View v) {
        // Tab order equals page order, so the child index is the page index. The recolouring
        // happens afterwards in onPageSelected.
        viewPager.setCurrentItem(indexOfChild(v));
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
        selected = position;
        showSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
