/*
 * Builds a RelativeLayout page around a pull-to-refresh frame and a ListView of groups. A pull, or
 * the single autoRefreshOnce, makes the frame call onRefreshBegin, which queues a GET for the
 * group list under this class's tag. The reply comes back to this same object, which fills
 * GroupListAdapter and always ends the refresh, whether the load worked or not. A tap sends the
 * tapped GroupModel to GroupDetailActivity.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Page 0 of the student home: the pull-to-refresh list of the groups the user belongs to; a tap
 * opens the group.
 */
public class GroupListFragment extends RelativeLayout implements PtrHandler, Response.Listener<String>,
        Response.ErrorListener, AdapterView.OnItemClickListener {

    private static final String TAG = GroupListFragment.class.getSimpleName();
    Context context;
    /**
     * Cleared by the first autoRefreshOnce, so this page loads by itself at most once per
     * instance.
     */
    private boolean autoRefreshPending = true;
    PtrFrameLayout refreshLayout;
    GroupListAdapter groupAdapter;
    ListView listView;

    public GroupListFragment(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent and then added with match-parent params, so it fills this
        // layout.
        View contentView = inflate(context, R.layout.group_list_view, null);
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentView);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.group_ptr_frame);
        MaterialHeader headerView = new MaterialHeader(context);
        headerView.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        headerView.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Leaves 15 dp above and 10 dp below the spinner, converted to pixels for this screen.
        headerView.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        headerView.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(headerView);
        // The header is both the frame's header view and a UI handler, so it draws pull and
        // loading progress; setPtrHandler then makes this object decide when a pull may start and
        // what it loads.
        refreshLayout.addPtrUIHandler(headerView);
        refreshLayout.setPtrHandler(this);
        listView = (ListView) findViewById(R.id.group_list);
        groupAdapter = new GroupListAdapter(context);
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(this);
    }

    /** The first call refreshes as if pulled; later calls do nothing. */
    public void autoRefreshOnce() {
        if (autoRefreshPending) {
            autoRefreshPending = false;
            // Runs 200 ms later on the frame's queue; autoRefresh then reaches onRefreshBegin just
            // as a real pull does.
            refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(true), 200L);
        }
    }

    public void getGroupList() {
        // Each call builds fresh, empty params, and this object serves as both the success and the
        // error listener.
        ApiRequest request = new ApiRequest(Method.GET, ApiUrls.GROUP_LIST, RequestParams.newParams(), this, this, true);
        RequestHelper.addRequest(request, TAG);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        getGroupList();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start when the list is empty, or when it is scrolled right to the top with
        // the first row's top edge at zero; otherwise the gesture scrolls the list.
        return groupAdapter.getCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0);
    }

    @Override
    public void onResponse(String response) {
        try {
            ApiResponse<List<GroupModel>> result = new Gson().fromJson(response,
                    new TypeToken<ApiResponse<List<GroupModel>>>() {}.getType());
            // Only code 0 replaces the rows; any other code keeps the rows already shown, but the
            // refresh still ends.
            if (result.getCode() == 0) {
                groupAdapter.setData(result.getData());
            }
            refreshLayout.refreshComplete();
        } catch (Exception e) {
            // A reply that cannot be parsed ends the refresh as a failed load does.
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request keeps the old rows and only stops the spinner, so the frame never stays
        // in its loading state.
        refreshLayout.refreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        // The click position indexes the adapter directly, since no header rows are added to this
        // list.
        intent.putExtra("group_info", groupAdapter.getItem(position));
        context.startActivity(intent);
    }
}
