/*
 * Builds a pull-to-refresh list of answers for one paper. The constructor inflates the layout,
 * wires a MaterialHeader, adapter, item click listener and refresh handler, then schedules one
 * automatic refresh. The refresh handler calls loadAnswers, whose response and error listeners
 * fill the adapter and end the refresh. The package-private fields are read by those listener
 * classes.
 */
package com.android.tools;

import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PaperAnswersView extends RelativeLayout {

	private static final String TAG = PaperAnswersView.class.getSimpleName() ;
	PtrFrameLayout refreshLayout ;
	PaperAnswersAdapter answersAdapter ;
	ListView listView ;
	/**
	 * Cleared by the first autoRefreshOnce call, so any later call does nothing.
	 */
	private boolean autoRefreshPending = true ;
	PaperModel paper ;
	Context context ;

	public PaperAnswersView(Context context, PaperModel paper) {
		super(context);
		this.context = context ;
		this.paper = paper ;
		View contentView = inflate(context, R.layout.group_paper_answers_view, null);
		contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentView);
		setupViews();
		autoRefreshOnce();

	}

	final void loadAnswers(long pid) {
		// Cancels every request under this class-name tag first; the tag is shared by all
		// instances, so a new load also cancels other instances' pending loads.
		RequestHelper.cancelAll(TAG);
		ApiRequest request = new ApiRequest(Method.GET, ApiUrls.PAPER_ANSWERS+pid, RequestParams.newParams(),
				new PaperAnswersResponseListener(this), new PaperAnswersErrorListener(this), true);
		RequestHelper.addRequest(request, TAG);
	}

	private void setupViews() {
		refreshLayout = (PtrFrameLayout) this.findViewById(R.id.material_style_ptr_frame);
		// header
		final MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(refreshLayout);

		listView = (ListView) findViewById(R.id.listview);
		listView.setEmptyView(findViewById(R.id.empty));
		answersAdapter = new PaperAnswersAdapter(context, paper) ;
		// The adapter starts with null answers, the same value the listeners pass on failure or
		// before the answer time.
		answersAdapter.setAnswers(null);
		listView.setAdapter(this.answersAdapter);
		listView.setOnItemClickListener(new PaperAnswerItemClickListener(this));
		// The header stays shown for at least 1500 ms per refresh, even when the reply comes
		// sooner.
		refreshLayout.setLoadingMinTime(1500);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(new PaperAnswersRefreshHandler(this));
		// Hidden right after being registered as the list's empty view, so it does not show before
		// the first load.
		this.findViewById(R.id.empty).setVisibility(View.GONE);
	}

	/**
	 * Acts only once per instance. The refresh task is posted 200 ms after refreshComplete() is called.
	 */
	public void autoRefreshOnce() {
		if (this.autoRefreshPending) {
			this.autoRefreshPending = false;
			this.refreshLayout.refreshComplete();
			this.refreshLayout.postDelayed(new PaperAnswersAutoRefreshTask(this), 200);
		}
	}

	/**
	 * Unlike autoRefreshOnce, there is no guard: each call ends any running refresh and posts a
	 * new one 200 ms later.
	 */
	public void refresh() {
		this.refreshLayout.refreshComplete();
		this.refreshLayout.postDelayed(new PaperAnswersRefreshTask(this), 200);
	}

	
}
