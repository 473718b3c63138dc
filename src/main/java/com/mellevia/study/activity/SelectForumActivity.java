/*
 * Lists the forums of the GroupModel passed as "group_info". They are fetched by a GET with the
 * group's id as "gid" into a ForumListAdapter, and an empty view shows when the list holds
 * nothing. Because the fetch sits in onResume, it runs right after onCreate on the first show and
 * again on each return to the front. The title bar's right button opens CreateForumActivity and
 * hands it the same group.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.ForumListAdapter;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.SelectForumErrorListener;
import com.android.tools.SelectForumItemClickListener;
import com.android.tools.SelectForumResponseListener;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * The forums of the group ("group_info"); the tapped one goes back to the opener as "forum".
 * The list reloads on every resume, so a forum made in CreateForumActivity shows on return.
 */
public class SelectForumActivity extends BaseActivity {

    private Context context;
    /**
     * Tag under which this screen's requests are queued.
     */
    private final String className = SelectForumActivity.class.getName();
    private GroupModel group;
    private ForumListAdapter adapter;

    public static ForumListAdapter getAdapter(SelectForumActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_forum);
        context = this;
        // This value is used without a null check in onResume and is forwarded in onRightClick, so
        // the extra has to be present.
        group = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.forum_select_title));
        setRightText(R.string.forum_create);
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new ForumListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectForumItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> params = RequestParams.newParams();
        // The id is sent as its text form.
        params.put("gid", group.getId() + "");
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.FORUM_LIST, params,
                new SelectForumResponseListener(this), new SelectForumErrorListener(this), true);
        // A new request is queued on every resume; this class cancels none of them.
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(context, CreateForumActivity.class);
        // The same group object is forwarded under the same "group_info" key.
        intent.putExtra("group_info", group);
        startActivity(intent);
    }
}
