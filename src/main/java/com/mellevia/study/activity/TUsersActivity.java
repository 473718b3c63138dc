/*
 * Lists a group's members in a pull-to-refresh list. onCreate reads the group, wires the item tap
 * and long-press listeners and the material header, hands refresh to UsersRefreshHandler and posts
 * UsersRefreshRunnable 200 ms later. loadMembers is the request those outside classes call, and
 * its reply goes to UsersResponseListener or UsersErrorListener. The static accessors give those
 * classes, which live in another package, the private state they need.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.OwnerListAdapter;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.UserAvatarLongClickListener;
import com.android.tools.UsersErrorListener;
import com.android.tools.UsersItemClickListener;
import com.android.tools.UsersRefreshHandler;
import com.android.tools.UsersRefreshRunnable;
import com.android.tools.UsersResponseListener;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.Map;

/** The members of the group passed under "group_info"; a tap opens a member, a long press shows the avatar. */
public class TUsersActivity extends BaseActivity {

    private Context context;
    private GroupModel group;
    private OwnerListAdapter adapter;
    private ListView listView;
    private PtrFrameLayout ptrFrame;
    private final String className = TUsersActivity.class.getName();

    public static Context getContext(TUsersActivity activity) {
        return activity.context;
    }

    /**
     * The group is only stored here; the group id passed to loadMembers comes from the caller.
     */
    public static GroupModel getGroupInfo(TUsersActivity activity) {
        return activity.group;
    }

    public static OwnerListAdapter getAdapter(TUsersActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(TUsersActivity activity) {
        return activity.listView;
    }

    public static PtrFrameLayout getPtrFrame(TUsersActivity activity) {
        return activity.ptrFrame;
    }

    /**
     * The group id is appended to GROUP_MEMBERS, so group 7 is fetched from GROUP_MEMBERS + "7".
     * The request has no parameters and, unlike TSignActivity.loadOwners, shows no loading dialog.
     */
    public static void loadMembers(TUsersActivity activity, long groupId) {
        Map<String, String> params = RequestParams.newParams();
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.GROUP_MEMBERS + groupId, params,
                new UsersResponseListener(activity), new UsersErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_users);
        context = this;
        // This extra must be present for callers of getGroupInfo. The title below comes from a
        // string resource, not from the group.
        group = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.group_members_title));

        listView = (ListView) findViewById(R.id.listview);
        adapter = new OwnerListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new UsersItemClickListener(this));
        listView.setOnItemLongClickListener(new UserAvatarLongClickListener(this));

        ptrFrame = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setPtrFrameLayout(ptrFrame);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        // Unlike TSignActivity, this activity does not implement PtrHandler itself; a separate
        // handler object receives the frame's callbacks.
        ptrFrame.setPtrHandler(new UsersRefreshHandler(this));
        ptrFrame.postDelayed(new UsersRefreshRunnable(this), 200);
    }
}
