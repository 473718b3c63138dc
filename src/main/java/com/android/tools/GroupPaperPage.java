/*
 * Builds a RelativeLayout page around a pull-to-refresh frame, a post ListView with an empty view,
 * and a create button. Each refresh runs loadPosts: GroupPaperPageListListener fills
 * PostListAdapter and ends the refresh, and GroupPaperPageErrorListener takes failures. A long
 * press asks for confirmation, then deletePost sends a POST whose reply goes to
 * GroupPaperPageActionListener. Taps and the create button start activities that carry the group.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.mellevia.study.activity.CreatePostActivity;
import com.mellevia.study.activity.PostReplysActivity;
import com.mellevia.study.data.model.ForumPostModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * Page 1 of GroupDetailActivity, the community tab: the group's posts. A tap opens the post's
 * replies, a long press offers to delete it, the bottom button writes a new post.
 */
public class GroupPaperPage extends RelativeLayout implements PtrHandler, View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Static, so every instance, and both the list and the delete requests, share this one tag.
	 */
	static final String TAG = GroupPaperPage.class.getSimpleName();
	PtrFrameLayout refreshLayout;
	ListView listView;
	Context context;
	PostListAdapter adapter;
	GroupModel group;
	/** Makes refreshOnce act only on its first call, when the tab is first shown. */
	private boolean firstLoad = true;

	public GroupPaperPage(Context context, GroupModel group) {
		super(context);
		this.context = context;
		this.group = group;

		// Inflated without a parent and then added with match-parent params, so it fills this
		// page.
		View view = inflate(context, R.layout.group_detail_post_view, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(view);

		refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(refreshLayout);

		listView = (ListView) findViewById(R.id.listview);
		// The ListView shows this view by itself whenever the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.empty));
		adapter = new PostListAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// Keeps the loading header up for at least 1500 ms, even when the reply comes sooner.
		refreshLayout.setLoadingMinTime(1500);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(this);

		findViewById(R.id.post_create).setOnClickListener(this);
	}

	void loadPosts() {
		// An older list reply must not overwrite a newer one.
		RequestHelper.cancelAll(TAG);
		Map<String, String> params = RequestParams.newParams();
		// The group id is sent as a string parameter.
		params.put("gid", group.getId() + "");
		ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.POST_LIST, params,
				new GroupPaperPageListListener(this), new GroupPaperPageErrorListener(this), true);
		// Queued under the same tag that the next loadPosts cancels, so a delete queued by
		// deletePost and still pending is dropped as well.
		RequestHelper.addRequest(apiRequest, TAG);
	}

	private void deletePost(ForumPostModel post) {
		Map<String, String> params = RequestParams.newParams();
		// The post id is appended to the URL path, the params stay empty, and failures go to
		// GroupPaperPageIgnoreErrorListener.
		ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.POST_DELETE + post.getId(), params,
				new GroupPaperPageActionListener(this), new GroupPaperPageIgnoreErrorListener(this), true);
		RequestHelper.addRequest(apiRequest, TAG);
	}

	public void refreshOnce() {
		// firstLoad turns false on the first call, so later calls do nothing.
		if (firstLoad) {
			firstLoad = false;
			refreshComplete();
		}
	}

	/** Ends a running refresh and starts a new one 200 ms later, as if pulled. */
	public void refreshComplete() {
		refreshLayout.refreshComplete();
		// 200 ms later, autoRefresh reaches onRefreshBegin and so loadPosts.
		refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(true), 200);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		loadPosts();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// && binds tighter than ||: a pull starts when the list is empty, or when the first row is
		// visible with its top at zero.
		return adapter.getCount() == 0 || listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
	}

	@Override
	public void onClick(View v) {
		// Only post_create is given this listener, so any click here means writing a new post.
		Intent intent = new Intent(context, CreatePostActivity.class);
		intent.putExtra("group_info", group);
		context.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, PostReplysActivity.class);
		// Both the tapped post and its group go to the reply screen.
		intent.putExtra("post_info", adapter.getItem(position));
		intent.putExtra("group_info", group);
		context.startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final ForumPostModel post = adapter.getItem(position);
		ToastHelper.showConfirm(context, context.getString(R.string.post_delete), post.getTitle(),
				R.string.ok, R.string.cancel, (dialog, which) -> deletePost(post), null);
		// Returning true marks the long press as handled, so the row's tap is not delivered as
		// well.
		return true;
	}
}
