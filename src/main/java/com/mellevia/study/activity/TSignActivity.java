/*
 * Shows who has and hasn't signed one sign-in of a group in a pull-to-refresh list. onCreate reads
 * both intent extras, builds the list and the material refresh header, then posts
 * SignRefreshRunnable. A refresh runs onRefreshBegin, which asks for the absent members of the
 * sign form, and loadOwners asks for the signed-in members of the same form. The listeners live in
 * another package, so the static accessors hand them the adapter, the frame and the sign form.
 * Every request carries the class name as its tag.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.OwnerListAdapter;
import com.android.tools.OwnersErrorListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.SignErrorListener;
import com.android.tools.SignInfoResponseListener;
import com.android.tools.SignOwnersResponseListener;
import com.android.tools.SignRefreshRunnable;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.Map;

/**
 * One sign-in ("sign_form_info") of a group ("group_info"): a refresh lists the members who have
 * not signed, then appends those who have, and the title counts them as signed/all.
 */
public class TSignActivity extends BaseActivity implements PtrHandler {

    private Context context;
    private GroupModel group;
    private SigiInFormModel signForm;
    private OwnerListAdapter adapter;
    private ListView listView;
    private PtrFrameLayout ptrFrame;
    private final String className = TSignActivity.class.getName();

    /**
     * These getters are static rather than instance methods: the listener classes sit in
     * com.android.tools and could not otherwise read these private fields.
     */
    public static OwnerListAdapter getAdapter(TSignActivity activity) {
        return activity.adapter;
    }

    public static PtrFrameLayout getPtrFrame(TSignActivity activity) {
        return activity.ptrFrame;
    }

    public static SigiInFormModel getSignForm(TSignActivity activity) {
        return activity.signForm;
    }

    /** Appends who signed this sign-in of the group. */
    public static void loadOwners(TSignActivity activity, long groupId) {
        LoadingDialog.show(activity.context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("gid", groupId + "");
        // The sign form's id is appended to the path, so form 42 reads SIGN_INFO + "42". The group
        // id goes as the gid parameter, turned from a long into a string by concatenation.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.SIGN_INFO + activity.signForm.getId(), params,
                new SignInfoResponseListener(activity), new SignErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_sign);
        context = this;
        // Both extras must be present, because group.getName() just below and signForm.getId() in
        // every request dereference them.
        group = getIntent().getParcelableExtra("group_info");
        signForm = (SigiInFormModel) getIntent().getSerializableExtra("sign_form_info");
        setTitleText(group.getName());

        listView = (ListView) findViewById(R.id.listview);
        adapter = new OwnerListAdapter(context);
        listView.setAdapter(adapter);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setPtrFrameLayout(ptrFrame);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(this);
        // The first load is not run inline but posted to the frame, to run 200 ms later through
        // SignRefreshRunnable.
        ptrFrame.postDelayed(new SignRefreshRunnable(this), 200);
    }

    /** Lists the members who have not signed; the reply then loads those who have. */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        Map<String, String> params = RequestParams.newParams();
        // Unlike loadOwners, this sends no gid and shows no loading dialog; the frame's own header
        // shows progress instead.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.SIGN_ABSENT + signForm.getId(), params,
                new SignOwnersResponseListener(this), new OwnersErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // && binds tighter than ||. A pull is allowed when the list is empty, or when row 0 is the
        // first visible row and its top sits at 0, that is, when the list is scrolled fully to the
        // top.
        return adapter.getCount() == 0 || listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
    }
}
