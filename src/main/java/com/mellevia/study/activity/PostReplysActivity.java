/*
 * Shows one forum post and its paged replies in a ListView. The post's fields go into a header
 * view that cannot be selected, and the replies go through the adapter. The helper classes reach
 * the activity's private state only through the static accessors, so page, loading, hasMore and
 * firstLoad are shared state that those classes read and write. loadReplies asks for the current
 * page, and page only moves on when onRepliesLoaded runs. Because of that, a full reload must
 * first reset the page through setPage. onCreate must run before any of this, since it sets the
 * views, the two models and the receiver that onDestroy later removes.
 */
package com.mellevia.study.activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DateFormats;
import com.android.tools.PostReplyListAdapter;
import com.android.tools.PostReplysErrorListener;
import com.android.tools.PostReplysRefreshHandler;
import com.android.tools.PostReplysRefreshTask;
import com.android.tools.PostReplysResponseListener;
import com.android.tools.PostReplysScrollListener;
import com.android.tools.ReplyButtonListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.ForumPostModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * One post ("post_info", of "group_info") above its replies, 30 a page: pull to reload, scroll to
 * the end for the next page; the reply button opens CreatePostReplyActivity, and a reply sent
 * there reloads the list.
 */
public class PostReplysActivity extends BaseActivity {

    /**
     * Holds the activity itself once onCreate has run; the header inflation, the adapter and the
     * refresh header all take it.
     */
    private Context context;
    /**
     * Tag for every request this screen sends, so cancelAll here cancels only this screen's
     * requests.
     */
    private final String className = PostReplysActivity.class.getName();
    /**
     * Read from the intent in onCreate; its id is sent as "pid", so it must be present before
     * loadReplies runs.
     */
    private ForumPostModel postInfo;
    private GroupModel groupInfo;
    private PtrFrameLayout ptrFrame;
    private ListView listView;
    private PostReplyListAdapter adapter;
    private TextView titleView;
    private TextView authorView;
    private TextView timeView;
    private TextView floorView;
    private TextView contentView;
    /** The page the next load asks for; each loaded page moves it on. */
    private int page = 1;
    /**
     * Starts true and is changed only through setFirstLoad; while it stays true, every onResume
     * schedules another refresh.
     */
    private boolean firstLoad = true;
    /**
     * Set only by loadReplies and cleared only by onRepliesLoaded; other classes read it through
     * isLoading.
     */
    private boolean loading;
    /**
     * False until another class sets it through setHasMore.
     */
    private boolean hasMore;
    /**
     * Posts the refresh task to ptrFrame's message queue instead of running it inside onReceive,
     * so it runs on the UI thread after the current message finishes.
     */
    private final BroadcastReceiver replyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ptrFrame.post(new PostReplysRefreshTask(PostReplysActivity.this));
        }
    };

    /**
     * The static accessors from here on each read or write one private field, so the listener,
     * handler and task classes can work with this activity's state.
     */
    public static Context getContext(PostReplysActivity activity) {
        return activity.context;
    }

    public static ForumPostModel getPostInfo(PostReplysActivity activity) {
        return activity.postInfo;
    }

    public static GroupModel getGroupInfo(PostReplysActivity activity) {
        return activity.groupInfo;
    }

    public static PostReplyListAdapter getAdapter(PostReplysActivity activity) {
        return activity.adapter;
    }

    public static PtrFrameLayout getPtrFrame(PostReplysActivity activity) {
        return activity.ptrFrame;
    }

    public static ListView getListView(PostReplysActivity activity) {
        return activity.listView;
    }

    public static int getPage(PostReplysActivity activity) {
        return activity.page;
    }

    /**
     * The only way for another class to move the page, for example back to 1 before a fresh pull.
     */
    public static void setPage(PostReplysActivity activity, int page) {
        activity.page = page;
    }

    public static TextView getTitleView(PostReplysActivity activity) {
        return activity.titleView;
    }

    public static TextView getAuthorView(PostReplysActivity activity) {
        return activity.authorView;
    }

    public static TextView getTimeView(PostReplysActivity activity) {
        return activity.timeView;
    }

    public static TextView getFloorView(PostReplysActivity activity) {
        return activity.floorView;
    }

    public static TextView getContentView(PostReplysActivity activity) {
        return activity.contentView;
    }

    public static void setFirstLoad(PostReplysActivity activity, boolean firstLoad) {
        activity.firstLoad = firstLoad;
    }

    public static void setHasMore(PostReplysActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    public static boolean hasMore(PostReplysActivity activity) {
        return activity.hasMore;
    }

    public static boolean isLoading(PostReplysActivity activity) {
        return activity.loading;
    }

    /**
     * Ends a load and moves on to the next page: after page 1 arrives, page becomes 2, so the next
     * loadReplies asks for page 2.
     */
    public static void onRepliesLoaded(PostReplysActivity activity) {
        activity.loading = false;
        activity.page++;
    }

    /**
     * Sends a GET for the page currently stored without changing it, so calling it twice before
     * onRepliesLoaded asks for the same page twice.
     */
    public static void loadReplies(PostReplysActivity activity) {
        // A pull while a next page is on its way drops that page.
        RequestHelper.cancelAll(activity.className);
        activity.loading = true;
        Map<String, String> params = RequestParams.newParams();
        // Appending "" turns each id and the page number into a String for the parameter map; for
        // example, page 3 is sent as "3".
        params.put("gid", activity.groupInfo.getId() + "");
        params.put("pid", activity.postInfo.getId() + "");
        params.put("page", activity.page + "");
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.REPLY_LIST, params,
                new PostReplysResponseListener(activity), new PostReplysErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_replys);
        context = this;
        // The post comes in as a Serializable extra and the group as a Parcelable one, so the
        // caller must put them in that way.
        postInfo = (ForumPostModel) getIntent().getSerializableExtra("post_info");
        groupInfo = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.post_replys_title));

        View header = View.inflate(context, R.layout.post_replys_header, null);
        titleView = (TextView) header.findViewById(R.id.post_title);
        authorView = (TextView) header.findViewById(R.id.post_author);
        timeView = (TextView) header.findViewById(R.id.post_time);
        floorView = (TextView) header.findViewById(R.id.post_floor);
        contentView = (TextView) header.findViewById(R.id.post_content);
        listView = (ListView) findViewById(R.id.listview);
        // Added before setAdapter, which older Android versions require for header views; the
        // false argument makes the header unselectable. The header takes list position 0, so list
        // positions are one ahead of adapter positions.
        listView.addHeaderView(header, null, false);
        adapter = new PostReplyListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PostReplysScrollListener(this));

        ptrFrame = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader refreshHeader = new MaterialHeader(context);
        // The colour scheme comes from a resource array; the padding is 15 dp on top and 10 dp at
        // the bottom, each converted to pixels through dpToPx.
        refreshHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        refreshHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshHeader.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        // The header is wired both ways: the frame shows it and passes it pull progress as a UI
        // handler, and the header keeps a reference back to the frame.
        refreshHeader.setPtrFrameLayout(ptrFrame);
        ptrFrame.setHeaderView(refreshHeader);
        ptrFrame.addPtrUIHandler(refreshHeader);
        ptrFrame.setPtrHandler(new PostReplysRefreshHandler(this));

        findViewById(R.id.reply_button).setOnClickListener(new ReplyButtonListener(this));
        // Paired with unregisterReceiver in onDestroy; a reply completed on the create screen
        // arrives here as this broadcast.
        registerReceiver(replyReceiver, new IntentFilter("com.pingshifen.teacher.create_post_reply_complete"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until the first page has shown, each return to the screen tries again.
        if (firstLoad) {
            // The refresh runs 200 ms later through ptrFrame's queue, not inside onResume.
            ptrFrame.postDelayed(new PostReplysRefreshTask(this), 200);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the receiver is removed, so neither a reply nor a
        // broadcast reaches the activity after it is destroyed.
        RequestHelper.cancelAll(className);
        unregisterReceiver(replyReceiver);
        super.onDestroy();
    }
}
