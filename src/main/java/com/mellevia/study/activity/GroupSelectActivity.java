/*
 * Lets the teacher pick a group into which a paper is copied. The paper arrives as a Serializable
 * extra. The list fills through a pull-to-refresh that fires automatically after creation, with
 * GroupSelectRefreshHandler and GroupSelectResponseListener using the static accessors and
 * refreshGroups. A tap on a row starts PaperCreateCopyActivity with the paper and the chosen
 * group.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.GroupSelectAdapter;
import com.android.tools.GroupSelectRefreshHandler;
import com.android.tools.GroupSelectResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.Map;

/**
 * Lists the teacher's groups other than the one of the paper passed under "paper_info"; the
 * picked group goes with the paper to PaperCreateCopyActivity.
 */
public class GroupSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Context context;
    private PaperModel paper;
    private GroupSelectAdapter adapter;
    private ListView listView;
    private PtrFrameLayout refreshLayout;
    /**
     * Used as the tag of every request made by refreshGroups.
     */
    private final String className = GroupSelectActivity.class.getName();

    /** The paper, whose getGroupId() names the group it is in. */
    public static PaperModel getPaper(GroupSelectActivity activity) {
        return activity.paper;
    }

    public static GroupSelectAdapter getAdapter(GroupSelectActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(GroupSelectActivity activity) {
        return activity.listView;
    }

    public static PtrFrameLayout getRefreshLayout(GroupSelectActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * A plain GET with no parameters. The request itself does not carry the paper's group id.
     */
    public static void refreshGroups(GroupSelectActivity activity) {
        Map<String, String> params = RequestParams.newParams();
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.GROUP_SELECT, params,
                new GroupSelectResponseListener(activity), null, true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_select);
        context = this;
        // Read as a Serializable and cast, so the sender must put a PaperModel under "paper_info".
        // The value is null if the key is missing.
        paper = (PaperModel) getIntent().getSerializableExtra("paper_info");
        setTitleText(getString(R.string.group_select_title));

        listView = (ListView) findViewById(R.id.listview);
        adapter = new GroupSelectAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new GroupSelectRefreshHandler(this));
        // The first list load goes through autoRefresh after 200 ms, not a direct call to
        // refreshGroups.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh(true);
            }
        }, 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, PaperCreateCopyActivity.class);
        // The paper is passed on under the same "paper_info" key it arrived with.
        intent.putExtra("paper_info", paper);
        // No header views are added to this list, so position indexes the adapter directly.
        intent.putExtra("group_info", adapter.getItem(position));
        startActivity(intent);
    }
}
