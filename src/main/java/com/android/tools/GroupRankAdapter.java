/*
 * Holds the rank items, sorts them in place on request, and draws each one as a single TextView
 * line: rank number, nickname, then the values whose FilterState bit is set. The filter is read
 * again on every getView, so a change to it shows after notifyDataSetChanged.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.GroupRankInfoModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A group's rank, best first by the chosen key (0 summed score, 1 answered share, 2 mean score);
 * each row shows the values whose filter item (bit 1, 2, 4) is checked in FilterState.
 */
public class GroupRankAdapter extends BaseAdapter {

    private final Context context;
    private List<GroupRankInfoModel.Item> items = new ArrayList<GroupRankInfoModel.Item>();

    public GroupRankAdapter(Context context) {
        this.context = context;
    }

    /** Null empties the list. */
    public void setRankList(List<GroupRankInfoModel.Item> list) {
        // A non-null list is kept itself, not copied, so sortBy also reorders the caller's list.
        items = list == null ? new ArrayList<GroupRankInfoModel.Item>() : list;
        notifyDataSetChanged();
    }

    public void sortBy(final int type) {
        Collections.sort(items, new Comparator<GroupRankInfoModel.Item>() {
            @Override
            public int compare(GroupRankInfoModel.Item a, GroupRankInfoModel.Item b) {
                // b before a gives descending order: with scores 80 and 95, the 95 comes first;
                // equal values keep their order because Collections.sort is stable.
                return Double.compare(value(b, type), value(a, type));
            }
        });
        notifyDataSetChanged();
    }

    private static double value(GroupRankInfoModel.Item item, int type) {
        // Any type other than 0 or 1 sorts by getScore.
        return type == 0 ? item.getOriScore() : type == 1 ? item.getRate() : item.getScore();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same item gets a new id after a sort.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused directly, since this row layout's root is a TextView.
        TextView view = (TextView) (convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_1, null));
        GroupRankInfoModel.Item item = items.get(position);
        // Numbering follows the sorted position, so index 0 is shown as 1.
        StringBuilder text = new StringBuilder((position + 1) + ". " + item.getNickname());
        if (FilterState.getInstance().has(1)) text.append("  ").append(context.getString(R.string.rank_ori, item.getOriScore()));
        // The rate is a fraction shown as a percent: 0.85 becomes 85.
        if (FilterState.getInstance().has(2)) text.append("  ").append(context.getString(R.string.rank_rate, item.getRate() * 100));
        if (FilterState.getInstance().has(4)) text.append("  ").append(context.getString(R.string.rank_score, item.getScore()));
        view.setText(text);
        return view;
    }
}
