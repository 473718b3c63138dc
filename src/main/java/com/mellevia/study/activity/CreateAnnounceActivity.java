/*
 * Lets the user write an announcement for a group and posts it to the server. onCreate reads the
 * group from the intent and finds the content field. The title bar's right button shows the wait
 * dialog and queues one POST under the class-name tag, and CreateAnnounceResponseListener handles
 * the reply. onDestroy cancels whatever is still queued under that tag.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CreateAnnounceResponseListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/** Writes a new announcement to the group passed under "group_info"; the title bar's right button sends it. */
public class CreateAnnounceActivity extends BaseActivity {

    private Context context;
    private GroupModel group;
    private EditText contentEdit;
    /**
     * Every request from this screen is queued under this tag, so onDestroy can cancel them and
     * nothing else.
     */
    private final String className = CreateAnnounceActivity.class.getName();

    public static Context getContext(CreateAnnounceActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_announce);
        context = this;
        group = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.announce_create));
        setRightText(R.string.announce_send);
        contentEdit = (EditText) findViewById(R.id.announce_content);
    }

    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // The intent must carry "group_info", because the group is read here without a check. The
        // id goes as its decimal text, e.g. 42 becomes "42".
        params.put("gid", group.getId() + "");
        // Unlike the other create forms, the content is sent as typed, without trimming.
        params.put("content", contentEdit.getText().toString());
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.ANNOUNCE_CREATE, params,
                new CreateAnnounceResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    protected void onDestroy() {
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }
}
