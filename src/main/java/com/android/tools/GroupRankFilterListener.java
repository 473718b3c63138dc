/*
 * Multi-choice handler for the rank filter dialog. Each item toggles one bit in the shared
 * FilterState, after which the filter label and the rank list are redrawn.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.GroupRankActivity;

public class GroupRankFilterListener implements DialogInterface.OnMultiChoiceClickListener{
    final GroupRankActivity activity;

    public GroupRankFilterListener(GroupRankActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The item index becomes a power of two: item 0 is 1 and item 3 is 8, so choices combine
        // as a bit mask.
        int bit = (int)Math.pow(2, which);
        if(isChecked){
            FilterState.getInstance().add(bit);
        }else{
            FilterState.getInstance().remove(bit);
        }

        // Both redraws run on every click, whether the item was checked or unchecked.
        GroupRankActivity.refreshFilterLabel(activity);
        GroupRankActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
