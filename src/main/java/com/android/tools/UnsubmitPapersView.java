/*
 * Shows the unsubmitted papers as a pull-to-refresh list. Construction inflates the layout, sets
 * up a MaterialHeader, a PaperListAdapter, item clicks and a refresh handler, then schedules one
 * automatic refresh. Each refresh calls getPaperList, whose listeners fill or reset the adapter
 * and end the refresh. The package-private fields are read by those listener classes.
 */
package com.android.tools;

import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

public class UnsubmitPapersView extends RelativeLayout {

	private static final String TAG = UnsubmitPapersView.class.getSimpleName();
	Context context;
	/**
	 * True until the first autoRefreshOnce call clears it, so the automatic refresh runs at most
	 * once per instance.
	 */
	private boolean autoRefreshPending = true;
	PtrFrameLayout refreshLayout;
	PaperListAdapter papersAdapter;
	ListView listView;

	public UnsubmitPapersView(Context context) {
		super(context);
		this.context = context;
		View contentView = inflate(context, R.layout.unsubmit_papers_view, null);
		contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentView);
		setupViews();
		autoRefreshOnce();
	}

	private void setupViews() {
		this.refreshLayout = ((PtrFrameLayout) findViewById(R.id.material_style_ptr_frame));
		MaterialHeader headerView = new MaterialHeader(context);
		headerView.setColorSchemeColors(this.getResources().getIntArray(
				R.array.google_colors));
		headerView.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		headerView.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0,
				DateFormats.dpToPx(context, 10.0F));
		headerView.setPtrFrameLayout(this.refreshLayout);
		this.listView = ((ListView) findViewById(R.id.listview));
		this.listView.setEmptyView(findViewById(R.id.empty));
		this.papersAdapter = new PaperListAdapter(context);
		// The adapter begins with null data, the same value the error listener sets.
		this.papersAdapter.setData(null);
		this.listView.setAdapter(this.papersAdapter);
		this.listView.setOnItemClickListener(new UnsubmitPaperItemClickListener(this));
		// Each refresh keeps the header visible for at least 1500 ms.
		this.refreshLayout.setLoadingMinTime(1500);
		this.refreshLayout.setHeaderView(headerView);
		this.refreshLayout.addPtrUIHandler(headerView);
		this.refreshLayout.setPtrHandler(new UnsubmitPapersRefreshHandler(this));
		// Hidden right after being registered as the empty view, so it does not show before the
		// first load.
		findViewById(R.id.empty).setVisibility(View.GONE);
	}

	/**
	 * Unlike PaperAnswersView.loadAnswers, this does not cancel earlier requests under the tag
	 * first.
	 */
	void getPaperList() {
		Map<String, String> params = RequestParams.newParams();
		ApiRequest request = new ApiRequest(Method.GET, ApiUrls.UNSUBMIT_PAPERS,
				params, new UnsubmitPapersResponseListener(this),
				new UnsubmitPapersErrorListener(this), true);
		RequestHelper.addRequest(request, TAG);
	}

	public void autoRefreshOnce() {
		if (this.autoRefreshPending) {
			this.autoRefreshPending = false;
			// Ends any refresh in progress; 200 ms later UnsubmitPapersRefreshTask starts one,
			// which reaches getPaperList through the refresh handler.
			this.refreshLayout.refreshComplete();
			this.refreshLayout.postDelayed(new UnsubmitPapersRefreshTask(this), 200L);
		}
	}
}
