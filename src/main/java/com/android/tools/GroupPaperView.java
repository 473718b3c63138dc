/*
 * Shows a group's papers in a pull-to-refresh list and starts the actions on them. Loads go
 * through loadPapers, and the listeners in this package then fill the adapter and end the refresh.
 * Delete, close and create requests share the list load's tag. Their success handlers call
 * refreshComplete, which ends the refresh and, 200 ms later, starts an automatic refresh that
 * reloads the list. Those listeners read the package-private fields context, group, adapter,
 * listView and refreshLayout, so initViews must run before any of them fires.
 */
package com.android.tools;

import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

public class GroupPaperView extends RelativeLayout implements View.OnClickListener {
	
	/**
	 * loadPapers hands this tag to RequestHelper.cancelAll before each list GET, and the delete,
	 * close and create requests carry the same tag.
	 */
	static final String TAG = GroupPaperView.class.getSimpleName();
	// View
	PtrFrameLayout refreshLayout;
	/**
	 * The refresh handler reads this field to decide whether a pull may start.
	 */
	ListView listView;
	// Variable
	Context context;
	/**
	 * The list listeners replace this adapter's data, and the refresh handler checks its count.
	 */
	PaperListAdapter adapter;
	private View subjectiveCreateButton;
	/**
	 * Supplies the id for list loads and the "group_info" extra for the screens started from this
	 * view.
	 */
	GroupModel group;
	/**
	 * Lets refreshOnce schedule the automatic first load only once for each view instance.
	 */
	private boolean firstLoad = true;
	private View objectiveCreateButton;

	public GroupPaperView(Context context, GroupModel group) {
		super(context);
		this.context = context;
		this.group = group;

		View view = inflate(context, R.layout.group_detail_paper_view, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(view);

		// initViews must come first, because refreshOnce uses refreshLayout.
		this.initViews();
		this.refreshOnce();
	}

	private void loadPapers(long cid) {
		// Asks RequestHelper to cancel anything queued under TAG before the new GET is added.
		RequestHelper.cancelAll(TAG);

		Map<String, String> params = RequestParams.newParams();
		// The group id is appended directly to the list URL, and no extra parameters are added
		// here.
		ApiRequest req = new ApiRequest(Method.GET, 
				ApiUrls.PAPER_LIST + cid, params, 
				new GroupPaperListListener(this), new GroupPaperListErrorListener(this), true);
		RequestHelper.addRequest(req, TAG);
	}

	// Gives the other classes of the package access to the private openPaperAnswer
	static void openPaperAnswerFor(GroupPaperView view, PaperModel paper) {
		view.openPaperAnswer(paper);
	}
	
	private void openPaperAnswer(PaperModel paper) {
		Intent intent = new Intent(context, ExercisesAnswerActivity.class);
		intent.putExtra("anwser", false);
		// Type 20 is sent as subjective, the same value CreatePaperCallback sends for a subjective
		// paper.
		intent.putExtra("subjective", paper.getType() == 20);
		// True once the submit deadline is at or before the server-synced clock; for example, a
		// deadline of 1000 with a currentTime of 1000 gives true.
		intent.putExtra("submitStop", paper.getSubmitDeadline() <= AppApplication.currentTime);
		intent.putExtra("pid", paper.getId());
		intent.putExtra("index", 0);
		intent.putExtra("isTeacherReview", true);
		intent.putExtra("paper_info", paper);
		context.startActivity(intent);
	}
	
	private void showCreateDialog(boolean subjective) {
		// PublishChoiceListener maps row 0 of this array to PublishPaperVosActivity and row 1 to
		// PublishPaperActivity.
		String[] items = this.getResources().getStringArray(R.array.question_vos);
		android.widget.ArrayAdapter<String> listAdapter = new android.widget.ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
		android.app.AlertDialog.Builder builder = DialogFactory.create(context);
		builder.setTitle(R.string.select_action);
		builder.setSingleChoiceItems(listAdapter, -1, new PublishChoiceListener(this, subjective));
		android.app.AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Opens the time picker to set a paper's duration, but only while the relevant deadline is
	 * still ahead: the comment deadline when subjective, the submit deadline otherwise. Because
	 * the test is <=, a deadline equal to AppApplication.currentTime already blocks editing. A
	 * confirmed duration goes to CreatePaperCallback, which posts it to the create URL with this
	 * paper's id.
	 */
	final void checkAndEditPaper(boolean subjective, PaperModel paper) {
		if (subjective) {
			if (paper.getCommentDeadline() <= AppApplication.currentTime) {
				ToastHelper.showToast(context, "\u5df2\u8fc7\u4e92\u8bc4\u622a\u6b62\u65e5\u671f,\u65e0\u6cd5\u518d\u4fee\u6539");
				return;
			}
		} else {
			if (paper.getSubmitDeadline() <= AppApplication.currentTime) {
				ToastHelper.showToast(context, "\u5df2\u8fc7\u63d0\u4ea4\u622a\u6b62\u65e5\u671f,\u65e0\u6cd5\u518d\u4fee\u6539");
				return;
			}
		}
		TimePickerHelper timePicker = TimePickerHelper.getInstance();
		// The subjective flag passes to the callback, which turns it into the request's "type"
		// value.
		timePicker.show(context, new TextView(context), new CreatePaperCallback(this, subjective, paper));
	}
	
	/**
	 * Success refreshes through refreshComplete, while errors are told by the error listener.
	 */
	final void deletePaper(long pid) {
		Map<String, String> params = RequestParams.newParams();
		// The paper id is appended to the delete URL; no other parameters are added here.
		ApiRequest req = new ApiRequest(Method.POST, 
				ApiUrls.PAPER_DELETE + pid, params, 
				new GroupPaperDeleteListener(this), new GroupPaperDeleteErrorListener(this), true);
		RequestHelper.addRequest(req, TAG);
	}
	
	/**
	 * Posts a close for the given paper. On success the list refreshes through refreshComplete,
	 * and any failure only shows a toast.
	 */
	final void closePaper(long pid) {
		Map<String, String> params = RequestParams.newParams();
		ApiRequest req = new ApiRequest(Method.POST, 
				ApiUrls.PAPER_CLOSE + pid, params, 
				new GroupPaperCloseListener(this), new GroupPaperCloseErrorListener(this), true);
		RequestHelper.addRequest(req, TAG);
	}

	// Gives the other classes of the package access to the private loadPapers
	static void loadPapersFor(GroupPaperView view, long cid) {
		view.loadPapers(cid);
	}
	
	private void initViews() {
		refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Adds 15 dp of padding above the header and 10 dp below it, converted to pixels for the
		// current screen.
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(refreshLayout);

		
		// Init Views:
		this.listView = (ListView) findViewById(R.id.listview);
		listView.setEmptyView(this.findViewById(R.id.empty));
		this.adapter = new PaperListAdapter(context);
		// The adapter starts with null data until the first list reply replaces it.
		this.adapter.setData(null);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new GroupPaperItemClickListener(this));
		this.listView.setOnItemLongClickListener(new GroupPaperLongClickListener(this));

		// Keeps the loading header showing for at least 1500 ms, even when a reply arrives sooner.
		refreshLayout.setLoadingMinTime(1500);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		// This handler decides when a pull may start, and a pull then calls loadPapers.
		refreshLayout.setPtrHandler(new GroupPaperRefreshHandler(this));
		
		// The empty view starts hidden; the ListView shows or hides it again each time the
		// adapter's data changes.
		findViewById(R.id.empty).setVisibility(View.GONE);
		
		this.subjectiveCreateButton = this.findViewById(R.id.subjective_create);
		this.subjectiveCreateButton.setOnClickListener(this);
		this.objectiveCreateButton = this.findViewById(R.id.objective_create);
		this.objectiveCreateButton.setOnClickListener(this);
		
		this.findViewById(R.id.nav_bottom_wrapper).setVisibility(View.VISIBLE);
	}

	public void refreshOnce() {
		if (this.firstLoad) {
			// The flag is cleared before the post, so repeated calls schedule only one automatic
			// refresh.
			firstLoad = false;
			// Ends any refresh in progress before autoRefresh runs 200 ms later.
			this.refreshLayout.refreshComplete();
			// Runs GroupPaperAutoRefreshTask 200 ms after ending the running refresh.
			this.refreshLayout.postDelayed(new GroupPaperAutoRefreshTask(this), 200);
		}
	}
	
	public void reloadPapers() {
		// Reloads the group's list directly, without going through the pull gesture.
		this.loadPapers(group.getId());
	}
	
	/**
	 * Called after a delete or close succeeds. It ends the running refresh and runs
	 * GroupPaperRefreshTask 200 ms later.
	 */
	public void refreshComplete() {
		refreshLayout.refreshComplete();
		refreshLayout.postDelayed(new GroupPaperRefreshTask(this), 200);
	}

	@Override
	public void onClick(View v) {
		// The subjective button opens the create dialog with true and the objective button with
		// false.
		switch (v.getId()) {
		case R.id.subjective_create: {
			this.showCreateDialog(true);
			break;
		}
		case R.id.objective_create: {
			this.showCreateDialog(false);
			break;
		}
		}
	}


}
