/*
 * Shows a group's sign-in forms in a pull-to-refresh list and starts new sign-ins. Unlike
 * GroupPaperView, the constructor starts no load, so refreshOnce must be called for the first
 * automatic refresh. SignInPtrHandler handles pulls. Tapping the create button first checks that
 * GPS is enabled, then asks for confirmation. The listener classes reach this view through its
 * package-private fields.
 */
package com.android.tools;

import in.srain.cube.views.ptr.header.MaterialHeader;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.mellevia.study.data.model.BindSignInFormModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

public class SignInView extends RelativeLayout implements View.OnClickListener {
	
	/**
	 * List loads use this tag; sign-in submissions use TAG + ".submit", so cancelAll(TAG) in
	 * loadSignIns leaves pending submissions alone.
	 */
	private static final String TAG = SignInView.class.getSimpleName();
	// View
	PtrFrameLayout refreshLayout;
	ListView listView;
	// Variable
	Context context;
	SignInListAdapter adapter;
	/**
	 * Makes refreshOnce schedule its automatic refresh only on the first call.
	 */
	private boolean firstLoad = true;
	GroupModel group;
	private View signInCreateButton;
	
	public SignInView(Context context, GroupModel group) {
		super(context);
		this.context = context;
		this.group = group;

		View view = inflate(context, R.layout.group_detail_sign_view, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(view);

		// No load starts here; the code that creates this view must call refreshOnce.
		this.initViews();
	}
	
	/**
	 * Cancels queued list loads under TAG, then sends a GET with the group id appended to the URL.
	 * Replies go to SignInListListener and failures to SignInListErrorListener.
	 */
	final void loadSignIns(long gid) {
		RequestHelper.cancelAll(TAG);

		Map<String, String> params = RequestParams.newParams();
		ApiRequest req = new ApiRequest(Method.GET, 
				ApiUrls.SIGN_IN_LIST + gid, params, 
				new SignInListListener(this), new SignInListErrorListener(this), true);
		RequestHelper.addRequest(req, TAG);
	}

	private void initViews() {
		refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Adds 15 dp of padding above the header and 10 dp below it, converted to pixels.
		header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
		header.setPtrFrameLayout(refreshLayout);

		
		// Init Views:
		this.listView = (ListView) findViewById(R.id.listview);
		listView.setEmptyView(this.findViewById(R.id.empty));
		listView.setOnItemClickListener(new SignInItemClickListener(this));
		this.adapter = new SignInListAdapter(context);
		// The adapter starts with null data until the first list reply replaces it.
		this.adapter.setData(null);
		this.listView.setAdapter(adapter);

		// Keeps the loading header showing for at least 1500 ms, even when a reply arrives sooner.
		refreshLayout.setLoadingMinTime(1500);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(new SignInPtrHandler(this));
		
		// The empty view starts hidden; the ListView shows or hides it when the adapter's data
		// changes.
		findViewById(R.id.empty).setVisibility(View.GONE);
		
		this.signInCreateButton = this.findViewById(R.id.signin_create);
		this.signInCreateButton.setOnClickListener(this);
		this.findViewById(R.id.nav_bottom_wrapper).setVisibility(View.VISIBLE);
	}

	public void refreshOnce() {
		if (this.firstLoad) {
			// The flag is cleared before posting, so repeated calls schedule only one automatic
			// refresh.
			firstLoad = false;
			this.refreshLayout.refreshComplete();
			// Runs SignInAutoRefreshTask 200 ms after ending the running refresh. Later calls do nothing.
			this.refreshLayout.postDelayed(new SignInAutoRefreshTask(this), 200);
		}
	}
	
	public void signIn(long id, double longitude, double latitude) {
		// The form id, coordinates and device id together make up the POST body.
		BindSignInFormModel signInModel = new BindSignInFormModel(id, longitude, latitude, AppUtil.getDeviceId(context));
		Map<String, String> params = RequestParams.newParams();
		// The model goes to Gson and is sent as a JSON body, while params only go to
		// RequestParams.build to form the URL.
		ApiRequest req = new ApiRequest(Method.POST, 
				RequestParams.build(ApiUrls.SIGN_IN, params), new Gson().toJson(signInModel), 
				new SignInSubmitListener(this), new SignInSubmitErrorListener(this), true);
		RequestHelper.addRequest(req, TAG + ".submit");
	}

	public void refreshComplete() {
		// Ends any refresh in progress so that the delayed task can start a new one.
		refreshLayout.refreshComplete();
		// Runs SignInRefreshTask 200 ms after ending the running refresh.
		refreshLayout.postDelayed(new SignInRefreshTask(this), 200);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signin_create: {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); 
			boolean gpsEnabled  = manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
			// When GPS is off, the dialog offers the settings screen or cancel, and no sign-in is
			// started; the user has to tap the button again after turning GPS on.
			if (!gpsEnabled) {
				ToastHelper.showConfirm(context, R.string.app_name_exp, 
						"\u4e3a\u4e86\u51c6\u786e\u5b9a\u4f4d,\u8bf7\u6253\u5f00GPS\u670d\u52a1\u652f\u6301", R.string.setting, R.string.cancel,
						new GpsSettingListener(this), new GpsCancelListener(this));
				return;
			}
			// Reached only with GPS enabled; SignInConfirmListener handles the confirmation.
			ToastHelper.showConfirm(context, "\u53d1\u8d77\u7b7e\u5230", "\u786e\u8ba4\u53d1\u8d77\u65b0\u7b7e\u5230\uff1f", R.string.ok, R.string.cancel,
					new SignInConfirmListener(this), new SignInCancelListener(this));
			break;
		}
		}
	}

}
