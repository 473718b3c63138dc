/*
 * Shows a group's rank list in a pull-to-refresh ListView. The first load starts through an
 * automatic pull shortly after creation. The sort comes from a RadioGroup, and the row filter is a
 * bitmask in the FilterState singleton whose bit i matches item i of R.array.group_rank_filters.
 * The static accessors and loadRank are how the Sort, Filter, Refresh and Response listener
 * helpers read and update this screen.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DialogFactory;
import com.android.tools.FilterState;
import com.android.tools.GroupRankAdapter;
import com.android.tools.GroupRankFilterListener;
import com.android.tools.GroupRankRefreshHandler;
import com.android.tools.GroupRankResponseListener;
import com.android.tools.GroupRankSortListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.GroupRankInfoModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.Map;

/** The rank of the group passed under "group_info": sorted by the checked key, rows filtered by the chosen values. */
public class GroupRankActivity extends BaseActivity {

    private Context context;
    private GroupModel group;
    private GroupRankAdapter adapter;
    private ListView listView;
    private PtrFrameLayout refreshLayout;
    private View contentView;
    private RadioGroup sortGroup;
    private TextView filterLabel;
    private final String className = GroupRankActivity.class.getName();

    /**
     * May be null if the intent carried no "group_info" extra.
     */
    public static GroupModel getGroup(GroupRankActivity activity) {
        return activity.group;
    }

    public static GroupRankAdapter getAdapter(GroupRankActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(GroupRankActivity activity) {
        return activity.listView;
    }

    public static PtrFrameLayout getRefreshLayout(GroupRankActivity activity) {
        return activity.refreshLayout;
    }

    public static View getContentView(GroupRankActivity activity) {
        return activity.contentView;
    }

    /** The sort key of the checked radio button. */
    public static int getSortType(GroupRankActivity activity) {
        int checked = activity.sortGroup.getCheckedRadioButtonId();
        // The mapping is score_rate to 1 and score_score to 2. Any other id gives 0, including -1
        // when no button is checked.
        return checked == R.id.score_rate ? 1 : checked == R.id.score_score ? 2 : 0;
    }

    public static void setRankInfo(GroupRankActivity activity, GroupRankInfoModel info) {
        ((TextView) activity.contentView).setText(activity.getString(R.string.rank_paper_count, info.getPaperCount()));
        activity.adapter.setRankList(info.getList());
    }

    /** Names the checked filter items. */
    public static void refreshFilterLabel(GroupRankActivity activity) {
        // The order of this array must match the bit positions in FilterState, because item i is
        // tested with the mask 1 << i.
        String[] items = activity.getResources().getStringArray(R.array.group_rank_filters);
        StringBuilder label = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            // A slash goes before every name except the first. With items A, B and C and only bits
            // 1 and 4 set, the label reads "A/C". With no bits set, it is empty.
            if (FilterState.getInstance().has(1 << i)) label.append(label.length() == 0 ? "" : "/").append(items[i]);
        }
        activity.filterLabel.setText(label);
    }

    /**
     * The group id is appended straight to the URL, and the request has no parameters of its own.
     * The error listener is null.
     */
    public static void loadRank(GroupRankActivity activity, long id) {
        Map<String, String> params = RequestParams.newParams();
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.GROUP_RANK + id, params,
                new GroupRankResponseListener(activity), null, true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_rank);
        context = this;
        group = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.group_rank_title));

        contentView = findViewById(R.id.rank_content);
        filterLabel = (TextView) findViewById(R.id.rank_filter);
        // This can run before sortGroup is assigned because it reads only filterLabel and
        // FilterState.
        refreshFilterLabel(this);
        sortGroup = (RadioGroup) findViewById(R.id.rank_sort);
        sortGroup.setOnCheckedChangeListener(new GroupRankSortListener(this));

        listView = (ListView) findViewById(R.id.listview);
        adapter = new GroupRankAdapter(context);
        listView.setAdapter(adapter);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new GroupRankRefreshHandler(this));
        // Posted 200 ms later rather than run at once, so the first load goes through autoRefresh
        // and the GroupRankRefreshHandler set above.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh(true);
            }
        }, 200);
    }

    /** Opens the filter: which values each row shows. */
    public void onFilterClick(View v) {
        String[] items = getResources().getStringArray(R.array.group_rank_filters);
        // Each checkbox opens in the state of its bit, so the dialog shows the current filter.
        boolean[] checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            checked[i] = FilterState.getInstance().has(1 << i);
        }
        // The OK button has no listener and only closes the dialog. Every toggle goes to
        // GroupRankFilterListener as it happens.
        DialogFactory.create(context).setTitle(R.string.rank_filter_title)
                .setMultiChoiceItems(items, checked, new GroupRankFilterListener(this))
                .setPositiveButton(R.string.ok, null).show();
    }
}
