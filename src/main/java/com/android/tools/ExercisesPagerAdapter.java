/*
 * Feeds a ViewPager with one scrollable QuestionView per question, followed by the single
 * createPage view passed in. Every setter and remove calls notifyDataSetChanged, and
 * getItemPosition answers POSITION_NONE, so the pager rebuilds all pages and never shows a stale
 * question.
 */
package com.android.tools;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.ArrayList;
import java.util.List;

/** The questions of a paper being built, one page each, and after them the create page. */
public class ExercisesPagerAdapter extends PagerAdapter {

    private final Context context;
    private final View createPage;
    /**
     * Owned by the adapter: setData copies into it, while getData hands out this same live list.
     */
    private final List<ExercisesModel> data = new ArrayList<ExercisesModel>();

    public ExercisesPagerAdapter(Context context, View createPage) {
        this.context = context;
        this.createPage = createPage;
    }

    public void setData(List<ExercisesModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Puts the first question of the list in the page at position (a changed question). */
    public void setData(List<ExercisesModel> list, int position) {
        // Replaces rather than inserts, so position must already hold a question and list needs at
        // least one element.
        data.set(position, list.get(0));
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public List<ExercisesModel> getData() {
        return data;
    }

    public ExercisesModel getItem(int position) {
        return data.get(position);
    }

    /** Whether a question is left once the one at position is dropped. */
    public boolean hasRemainingQuestions(int position) {
        return data.size() > 1;
    }

    @Override
    public int getCount() {
        // The extra page is the create page: with 3 questions the count is 4, positions 0 to 2 are
        // questions and position 3 is createPage.
        return data.size() + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = createPage;
        if (position < data.size()) {
            QuestionViewFactory factory = QuestionViewFactory.getInstance(context);
            // The factory is loaded with this question before the QuestionView is built from it,
            // so these two steps must stay in this order.
            factory.setData(data.get(position), AppUtil.getScreenWidth(context), 1);
            page = new ScrollView(context);
            ((ScrollView) page).addView(new QuestionView(context, factory, position, 0L));
        }
        // createPage is one reused view that may still sit in a container from an earlier call,
        // and a view with a parent cannot be added again.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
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

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
