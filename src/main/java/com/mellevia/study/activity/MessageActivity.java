/*
 * Message list with paging and read marking. The pull handler, the scroll listener and the
 * response listeners are separate classes that drive loading through the static methods.
 * loadMessages sends the current page after cancelling any list request still running, and
 * onListUpdated moves paging on once a page has shown. Read requests carry a second tag, so they
 * stay apart from list loading. A finished read-all reloads the list through refresh.
 */
package com.mellevia.study.activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DateFormats;
import com.android.tools.LoadingDialog;
import com.android.tools.MessageDelayedRefreshRunnable;
import com.android.tools.MessageItemClickListener;
import com.android.tools.MessageListAdapter;
import com.android.tools.MessageListErrorHandler;
import com.android.tools.MessageListErrorListener;
import com.android.tools.MessageListLoadListener;
import com.android.tools.MessageMarkErrorListener;
import com.android.tools.MessageMarkReadListener;
import com.android.tools.MessageRefreshHandler;
import com.android.tools.MessageRefreshRunnable;
import com.android.tools.MessageReloadListener;
import com.android.tools.MessageScrollListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.MessageModel;
import com.mellevia.study.widget.PtrRefreshLayout;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * The user's messages, 30 a page: pull to reload, scroll to the end for the next page, a tap on
 * an unread one marks it read, the title button marks them all read.
 */
public class MessageActivity extends BaseActivity {

    private Context context;
    /**
     * Tag for the list requests; the read requests use className + ".read".
     */
    private final String className = MessageActivity.class.getName();
    private PtrRefreshLayout refreshLayout;
    private ListView listView;
    private MessageListAdapter adapter;
    /** The page the next load asks for; each loaded page moves it on. */
    private int page = 1;
    /**
     * Stays true until setFirstLoad clears it; onResume retries the first load while it holds.
     */
    private boolean firstLoad = true;
    /**
     * Set by loadMessages and cleared only by onListUpdated.
     */
    private boolean loading;
    private boolean hasMore;

    public static Context getContext(MessageActivity activity) {
        return activity.context;
    }

    public static PtrRefreshLayout getRefreshLayout(MessageActivity activity) {
        return activity.refreshLayout;
    }

    public static MessageListAdapter getAdapter(MessageActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(MessageActivity activity) {
        return activity.listView;
    }

    public static int getPage(MessageActivity activity) {
        return activity.page;
    }

    public static void setPage(MessageActivity activity, int page) {
        activity.page = page;
    }

    public static void setFirstLoad(MessageActivity activity, boolean firstLoad) {
        activity.firstLoad = firstLoad;
    }

    public static void setHasMore(MessageActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    public static boolean hasMore(MessageActivity activity) {
        return activity.hasMore;
    }

    public static boolean isLoading(MessageActivity activity) {
        return activity.loading;
    }

    public static void onListUpdated(MessageActivity activity) {
        // After page 1 has shown, page becomes 2, so the next load asks for the following page.
        activity.loading = false;
        activity.page++;
    }

    public static void loadMessages(MessageActivity activity) {
        // A pull while a next page is on its way drops that page.
        RequestHelper.cancelAll(activity.className);
        // Set before sending; it stays set if the request fails, since only onListUpdated clears
        // it.
        activity.loading = true;
        Map<String, String> params = RequestParams.newParams();
        // Only the page number is sent; no size parameter goes with it.
        params.put("page", activity.page + "");
        // A failed first page empties the list and stops the refresh; a failed next page keeps
        // what is shown.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.MESSAGE_LIST, params,
                new MessageListLoadListener(activity),
                activity.page == 1 ? new MessageListErrorHandler(activity) : new MessageListErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    public static void markRead(MessageActivity activity, MessageModel model) {
        LoadingDialog.show(activity.context, R.string.dialog_wait_ing);
        // The message id is appended to the MESSAGE_READ path, e.g. id 7 gives MESSAGE_READ + "7".
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.MESSAGE_READ + model.getId(), RequestParams.newParams(),
                new MessageMarkReadListener(activity, model), new MessageMarkErrorListener(activity), true);
        // This request has its own tag, so the cancelAll calls in loadMessages and onDestroy,
        // which name className, do not name it.
        RequestHelper.addRequest(apiRequest, activity.className + ".read");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        context = this;
        setTitleText(getString(R.string.message_title));
        setRightText(R.string.message_read_all);

        listView = (ListView) findViewById(R.id.listview);
        // ListView shows this view in place of the list whenever the adapter is empty.
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new MessageListAdapter(context);
        listView.setAdapter(adapter);
        // A tap on a row is handled by MessageItemClickListener.
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        listView.setOnScrollListener(new MessageScrollListener(this));

        refreshLayout = (PtrRefreshLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // A pull is handed to MessageRefreshHandler.
        refreshLayout.setPtrHandler(new MessageRefreshHandler(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until the first page has shown, each return to the screen tries again.
        if (firstLoad) {
            // Posted to run 200 ms later on the layout's queue.
            refreshLayout.postDelayed(new MessageRefreshRunnable(this), 200);
        }
    }

    /** Marks every message read; MessageReloadListener then reloads the list. */
    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.MESSAGE_READ_ALL, RequestParams.newParams(),
                new MessageReloadListener(this), new MessageMarkErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className + ".read");
    }

    /** Ends a running refresh and reloads the list 200 ms later, as if pulled. */
    public void refresh() {
        // Closes the pull header first, so the delayed reload starts from a finished refresh.
        refreshLayout.refreshComplete();
        refreshLayout.postDelayed(new MessageDelayedRefreshRunnable(this), 200);
    }

    @Override
    protected void onDestroy() {
        // Cancels the list requests tagged with className.
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }
}
