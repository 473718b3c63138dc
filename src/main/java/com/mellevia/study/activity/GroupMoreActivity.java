/*
 * Shows an actions screen for the group passed as "group_info": a lock toggle, plus buttons to
 * open the rank, member and modify screens and to exit the group. The lock checkbox starts from
 * the group's lock status. When the user toggles it, lockGroup posts the group id to
 * ApiUrls.LOCK_GROUP through RequestHelper, tagged with the class name. Exiting first shows a
 * confirm dialog handled by listener classes, and callExitGroup is the static entry those classes
 * use to run the private exitGroup request. A receiver for modify_group_complete and the static
 * accessors let the separate listener classes read the context and checkbox and replace the group.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.tools.ApiUrls;
import com.android.tools.GroupMoreReceiver;
import com.android.tools.GroupMoreExitClickListener;
import com.android.tools.GroupMoreCancelListener;
import com.android.tools.GroupMoreLockResponseListener;
import com.android.tools.GroupMoreLockErrorListener;
import com.android.tools.GroupMoreLeaveResponseListener;
import com.android.tools.GroupMoreLeaveErrorListener;
import com.android.tools.RequestParams;
import com.android.tools.ApiRequest;
import com.android.tools.RequestHelper;
import com.android.tools.LoadingDialog;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

public class GroupMoreActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    private GroupModel group;
    private CheckBox lockGroupCheckBox;

    private final String className = GroupMoreActivity.class.getName();
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private BroadcastReceiver updateReceiver = new GroupMoreReceiver(this);

    // Accessors used by the receiver and listener classes.
    public static Context getContext(GroupMoreActivity activity) {
        return activity.context;
    }

    public static CheckBox getLockCheckBox(GroupMoreActivity activity) {
        return activity.lockGroupCheckBox;
    }

    public static GroupModel getGroup(GroupMoreActivity activity) {
        return activity.group;
    }

    /**
     * Returns the group it stored, so a caller can assign and use it in one expression.
     */
    public static GroupModel setGroup(GroupMoreActivity activity, GroupModel group) {
        activity.group = group;
        return group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_more);
        context = this;
        // Must be present: initViews reads group.getLockStatus(), which would throw on a null
        // group.
        group = getIntent().getParcelableExtra("group_info");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pingshifen.teacher.modify_group_complete");
        registerReceiver(updateReceiver, intentFilter);
        initViews();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    private void initViews() {

        setTitleText("群组操作");

        View unjoinWrapper = (View) findViewById(R.id.unjoin_wrapper);
        // The unjoin section is always hidden on this screen.
        unjoinWrapper.setVisibility(View.GONE);

        lockGroupCheckBox = (CheckBox) findViewById(R.id.btn_lock_group);
        // Any nonzero lock status counts as locked. setChecked runs before the listener is
        // attached, so setting the initial state does not fire onCheckedChanged or send a request.
        lockGroupCheckBox.setChecked(group.getLockStatus() != 0);
        lockGroupCheckBox.setOnCheckedChangeListener(this);

    }

    private void lockGroup(long gid) {

        // The wait dialog is shown before the request is queued.
        LoadingDialog.show(context, R.string.dialog_wait_ing);

        Map<String, String> params = RequestParams.newParams();
        // The id is sent as a decimal string, for example 42 becomes "42".
        params.put("gid", gid + "");

        ApiRequest apiRequest = new ApiRequest(
                Method.POST,
                ApiUrls.LOCK_GROUP,
                params,
                new GroupMoreLockResponseListener(this),
                new GroupMoreLockErrorListener(this),
                true
        );
        // Queued with this activity's class name as the request tag.
        RequestHelper.addRequest(apiRequest, className);

    }

    /**
     * Static wrapper so listener classes can start the private exitGroup request.
     */
    public static void callExitGroup(GroupMoreActivity activity, long gid) {

        activity.exitGroup(gid);

    }

    /**
     * Posts to ApiUrls.EXIT_GROUP with the leave listeners. Listener classes reach it through
     * callExitGroup.
     */
    private void exitGroup(long gid) {

        // Unlike lockGroup, no wait dialog is shown before this request.
        Map<String, String> params = RequestParams.newParams();
        params.put("gid", gid + "");

        ApiRequest apiRequest = new ApiRequest(
                Method.POST,
                ApiUrls.EXIT_GROUP,
                params,
                new GroupMoreLeaveResponseListener(this),
                new GroupMoreLeaveErrorListener(this),
                true
        );
        RequestHelper.addRequest(apiRequest, className);

    }


    public void onCheckRankClick(View v) {

        Intent intent = new Intent(context, GroupRankActivity.class);
        intent.putExtra("group_info", group);
        startActivity(intent);

    }

    public void onCheckUsersClick(View v) {

        Intent intent = new Intent(context, TUsersActivity.class);
        intent.putExtra("group_info", group);
        context.startActivity(intent);

    }


     public void onExitGroupClick(View v) {

         // The message warns that earlier scores become void after exiting and asks the user to
         // confirm; the confirm and cancel listeners each receive this activity.
         ToastHelper.showConfirm(context, R.string.app_name_exp,
                 "退出后之前成绩将作废，确认退出此群组？",
                 R.string.ok, R.string.cancel,
                 new GroupMoreExitClickListener(this),
                 new GroupMoreCancelListener(this)
         );

     }


    public void onGroupModifyClick(View v) {

        Intent intent = new Intent(context, ModifyGroupActivity.class);
        intent.putExtra("group_info", group);
        startActivity(intent);

    }


    // start lock group

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the lock checkbox is handled; changes from any other id are ignored.
        switch (buttonView.getId()) {
            case R.id.btn_lock_group:
                // Sends a request only when the new checked state disagrees with the group's
                // stored lock status, and both lock and unlock use the same LOCK_GROUP call.
                // Status 0 and checked sends a request, nonzero and unchecked sends one, and
                // status 1 with checked true sends nothing.
                if (isChecked && group.getLockStatus() == 0) {
                    lockGroup(group.getId());
                } else if (!isChecked && group.getLockStatus() != 0) {
                    lockGroup(group.getId());
                }
                break;
        }

    }

}
