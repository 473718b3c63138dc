/*
 * Shows a group's announcements in a pull-to-refresh list, with a button that opens the create
 * screen. Every refresh, whether pulled or started by refreshOnce or refreshComplete, runs
 * onRefreshBegin, which sends a GET for this group. onResponse or onErrorResponse then fills or
 * clears the adapter and closes the header. A successful load also writes the count into the
 * shared group object and sends a broadcast.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreateAnnounceActivity;
import com.mellevia.study.data.model.AnnounceModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * Page 2 of the group detail: the group's announcements, newest first, pulled to refresh, and a
 * button that opens CreateAnnounceActivity for this group.
 */
public class AnnounceListFragment extends RelativeLayout implements View.OnClickListener, PtrHandler,
		Response.Listener<String>, Response.ErrorListener {

	/**
	 * The class name, used as the request tag. Every instance shares it, so cancelling for one
	 * instance cancels the pending requests of all of them.
	 */
	private static final String TAG = AnnounceListFragment.class.getSimpleName();
	private final Context context;
	private final GroupModel group;
	private final PtrFrameLayout refreshLayout;
	private final ListView listView;
	private final ArrayAdapter<String> adapter;
	/**
	 * Set to false by the first refreshOnce, so later calls do nothing.
	 */
	private boolean firstLoad = true;

	public AnnounceListFragment(Context context, GroupModel group) {
		super(context);
		this.context = context;
		this.group = group;

		View view = inflate(context, R.layout.group_detail_announce_view, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(view);

		refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(refreshLayout);
		// Keeps the header showing for at least 1.5 s, even when the reply comes sooner.
		refreshLayout.setLoadingMinTime(1500);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(this);

		listView = (ListView) findViewById(R.id.listview);
		// The empty view shows whenever the adapter has no rows, including after a failed load.
		listView.setEmptyView(findViewById(R.id.empty));
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		findViewById(R.id.announce_create).setOnClickListener(this);
	}

	/** Loads the list on the first call only. */
	public void refreshOnce() {
		if (firstLoad) {
			firstLoad = false;
			refreshComplete();
		}
	}

	/** Closes the header, then reloads 200 ms later. */
	public void refreshComplete() {
		// Ends any refresh still showing. The delayed autoRefresh then shows the header again and
		// makes the library call onRefreshBegin.
		refreshLayout.refreshComplete();
		refreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshLayout.autoRefresh(true);
			}
		}, 200);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Drops any earlier announce request still pending, so only the newest request's reply is
		// delivered.
		RequestHelper.cancelAll(TAG);
		// Empty params add no query string, so the URL is the list path plus the group id; group 7
		// gives group/announces/7 under baseUrl.
		ApiRequest req = new ApiRequest(Method.GET, ApiUrls.ANNOUNCE_LIST + group.getId(),
				RequestParams.newParams(), this, this, true);
		RequestHelper.addRequest(req, TAG);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Allows a pull when the list is empty, or when its first row is showing and that row's
		// top sits at the list's top edge; && binds tighter than ||.
		return adapter.getCount() == 0 || listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() == 0;
	}

	@Override
	public void onResponse(String result) {
		try {
			ApiResponse<List<AnnounceModel>> resp = new Gson().fromJson(result,
					new TypeToken<ApiResponse<List<AnnounceModel>>>() {}.getType());
			// A nonzero code leaves the current rows as they were.
			if (resp.getCode() == 0) {
				// A zero server time is ignored, so a reply without one keeps the stored value.
				if (resp.getServerTime() != 0) AppApplication.serverTime = resp.getServerTime();
				adapter.clear();
				for (AnnounceModel announce : resp.getData()) {
					// Times are multiplied by 1000 and so are taken as seconds. Each row is the
					// content, then the formatted time on a second line.
					adapter.add(announce.getContent() + "\n" + DateFormats.format(announce.getTime() * 1000L));
				}
				// The count goes into the group object passed in, so every holder of that object
				// sees it. The broadcast that follows marks the refresh.
				group.setAnnounceCount(resp.getData().size());
				context.sendBroadcast(new Intent("com.pingshifen.teacher.group_detail_announce_refresh"));
			}
		} catch (Exception e) {
			// Any failure, including null data, empties the list rather than keep old rows.
			e.printStackTrace();
			adapter.clear();
		}
		// Reached on every path, so the header always closes.
		refreshLayout.refreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		adapter.clear();
		refreshLayout.refreshComplete();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, CreateAnnounceActivity.class);
		// The group travels as the "group_info" extra. putExtra accepts it only because GroupModel
		// is Parcelable or Serializable.
		intent.putExtra("group_info", group);
		context.startActivity(intent);
	}
}
