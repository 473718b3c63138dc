/*
 * Radio group handler that re-sorts the rank adapter when a sort button is picked.
 */
package com.android.tools;

import android.widget.RadioGroup;

import com.mellevia.study.activity.GroupRankActivity;
import com.pingshifen.teacher.R;

public class GroupRankSortListener implements RadioGroup.OnCheckedChangeListener{
    final GroupRankActivity activity;

    public GroupRankSortListener(GroupRankActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // score_ori maps to sort type 0, score_rate to 1 and score_score to 2. Any other checked
        // id leaves the order as it is.
        switch (checkedId){
            case R.id.score_ori:
                GroupRankActivity.getAdapter(activity).sortBy(0);
                break;
            case R.id.score_rate:
                GroupRankActivity.getAdapter(activity).sortBy(1);
                break;
            case R.id.score_score:
                GroupRankActivity.getAdapter(activity).sortBy(2);
                break;
        }
    }
}
