/*
 * Shows the users who took the current user's invite code as a paged, pull-to-refresh list of
 * nicknames. onCreate wires the pull header and a scroll listener, then starts the first pull 100
 * ms later. loadData sends one GET per page, tagged with className so onDestroy can cancel it. The
 * refresh handler and the response listener are separate classes, so they read and set page,
 * hasMore, refreshing and the views through the static accessors. In onScroll, hasMore and
 * refreshing together decide whether the next page is asked for.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DateFormats;
import com.android.tools.InviteDetailsRefreshHandler;
import com.android.tools.InviteListResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.TextListAdapter;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/** The users who bound the user's invite code: 30 a page, the next page at the list's end. */
public class InviteDetailsActivity extends BaseActivity implements AbsListView.OnScrollListener {

    private Context context;
    /**
     * Tag for every request sent from here; onDestroy cancels the requests by it.
     */
    private final String className = InviteDetailsActivity.class.getName();

    private PtrFrameLayout ptrFrame;
    private ListView listView;
    private View emptyView;
    private InviteAdapter adapter;
    /**
     * Page the next loadData asks for; a load of page 1 counts as a refresh.
     */
    private int page = 1;
    /**
     * False until something sets it through setHasMore, so scrolling loads nothing before that.
     */
    private boolean hasMore;
    private boolean refreshing;

    /**
     * The static accessors below exist for the handler and listener classes, which cannot reach
     * the private fields.
     */
    public static InviteAdapter getAdapter(InviteDetailsActivity activity) {
        return activity.adapter;
    }

    public static AbsListView getListView(InviteDetailsActivity activity) {
        return activity.listView;
    }

    public static PtrFrameLayout getPtrFrame(InviteDetailsActivity activity) {
        return activity.ptrFrame;
    }

    public static int getPage(InviteDetailsActivity activity) {
        return activity.page;
    }

    public static void setPage(InviteDetailsActivity activity, int page) {
        activity.page = page;
    }

    public static void setRefreshing(InviteDetailsActivity activity, boolean refreshing) {
        activity.refreshing = refreshing;
    }

    public static void setHasMore(InviteDetailsActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_details);
        context = this;
        setTitleText(getString(R.string.invite_details));
        emptyView = findViewById(R.id.empty);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Puts 15 dp above the spinner and 10 dp below it, converted to pixels for this screen's
        // density.
        header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(ptrFrame);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new InviteDetailsRefreshHandler(this));

        listView = (ListView) findViewById(R.id.listview);
        adapter = new InviteAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // The first load runs as a pull, 100 ms after onCreate returns, so it goes through
        // InviteDetailsRefreshHandler like any other pull.
        ptrFrame.postDelayed(() -> ptrFrame.autoRefresh(true), 100);
    }

    @Override
    protected void onDestroy() {
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }

    public static void loadData(InviteDetailsActivity activity) {
        // Only a load of page 1 counts as a refresh. A later page, e.g. page 3, sets refreshing
        // false, and onScroll is then held back only by hasMore, which it cleared before the call.
        activity.refreshing = activity.page == 1;
        Map<String, String> params = RequestParams.newParams();
        params.put("page", activity.page + "");
        // The page size is fixed at 30.
        params.put("size", "30");
        // The list request has no error listener.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.INVITE_LIST, params, new InviteListResponseListener(activity), null, true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    public static void updateView(InviteDetailsActivity activity) {
        // The empty view shows only while the adapter holds no rows, so this must run after the
        // adapter's data changes.
        activity.emptyView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** At the list's end, while another page is known to exist, the next one is loaded once. */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is on screen: with 20 as the first visible row, 10 visible and
        // 30 in all, 20 + 10 >= 30. totalItemCount > 0 keeps an empty list, where 0 + 0 >= 0, from
        // loading page 2.
        if (hasMore && !refreshing && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Cleared before the request so the scroll callbacks that follow while it runs don't
            // ask again; only setHasMore turns it back on.
            hasMore = false;
            page++;
            loadData(this);
        }
    }

    /** The invitees' nicknames. */
    public static class InviteAdapter extends TextListAdapter<UserInfoModel> {

        InviteAdapter(Context context) {
            // Each row's text is the model's nickname.
            super(context, UserInfoModel::getNickname);
        }
    }
}
