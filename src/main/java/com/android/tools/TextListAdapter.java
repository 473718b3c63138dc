/*
 * A generic adapter that renders each item through one or two string functions into Android's
 * built-in one-line or two-line rows. Subclasses pass the functions to the constructor and feed
 * items through setData, addData or clear, and each of these tells the list to redraw.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list of items, each shown as the text the given function makes of it; with a second function,
 * a second line under it (simple_list_item_2).
 */
public class TextListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final Function<T, String> text;
    private final Function<T, String> text2;
    /**
     * The adapter's own list: setData and addData copy elements into it, so the caller's list is
     * not kept.
     */
    private final List<T> items = new ArrayList<T>();

    public TextListAdapter(Context context, Function<T, String> text) {
        this(context, text, null);
    }

    public TextListAdapter(Context context, Function<T, String> text, Function<T, String> text2) {
        this.context = context;
        this.text = text;
        this.text2 = text2;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Replaces the items; null leaves the list empty. */
    public void setData(List<T> list) {
        items.clear();
        // Clears first and then reuses addData, which also notifies, so a null list leaves the
        // adapter empty.
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout depends only on text2, which is final, so a recycled view has the same layout
        // a new one would. A null text2 means a single line.
        View view = convertView != null ? convertView : View.inflate(context,
                text2 == null ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2, null);
        T item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(text.apply(item));
        if (text2 != null) {
            ((TextView) view.findViewById(android.R.id.text2)).setText(text2.apply(item));
        }
        return view;
    }
}
