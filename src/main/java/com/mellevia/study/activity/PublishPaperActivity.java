/*
 * Lists the items of a group's course and opens the item that is tapped. A group without a course
 * first goes to SelectCourseActivity for a result. When that returns OK, the picked course is
 * stored on the group and posted to COURSE_BIND, and the bind listener can then call onGroupBound
 * to load the course. The course info GET fills the adapter, and onCourseInfoLoaded shows the
 * empty view when no rows arrived. bindCourse, loadCourseInfo and openItem are package-private
 * hooks that a subclass overrides to swap the listeners and the target screen while keeping this
 * flow.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.PublishPaperBindErrorListener;
import com.android.tools.PublishPaperBindListener;
import com.android.tools.PublishPaperErrorListener;
import com.android.tools.PublishPaperResponseListener2;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.TextListAdapter;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.CourseInfoModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * Publishing a paper for the group "group_info": the items of the group's course (a course is
 * picked and bound to the group first when it has none); an item opens its paper's preview.
 */
public class PublishPaperActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise the course picker's result.
     */
    static final int SELECT_COURSE = 1;

    private Context context;
    private final String className = PublishPaperActivity.class.getName();
    private GroupModel group;
    /**
     * Package-private so the subclass shares it; it is false when the intent has no "subjective"
     * extra.
     */
    boolean subjective;
    /**
     * The lambda builds each row's text from the item's title and question count.
     */
    private TextListAdapter<CourseInfoModel> adapter;

    public static Context getContext(PublishPaperActivity activity) {
        return activity.context;
    }

    public static GroupModel getGroup(PublishPaperActivity activity) {
        return activity.group;
    }

    public static TextListAdapter<CourseInfoModel> getAdapter(PublishPaperActivity activity) {
        return activity.adapter;
    }

    /**
     * Entry point for the bind listener; the call is virtual, so a subclass's loadCourseInfo runs
     * in its place.
     */
    public static void onGroupBound(PublishPaperActivity activity, long courseId) {
        activity.loadCourseInfo(courseId);
    }

    /**
     * The empty view is visible only for zero rows: a count of 0 gives VISIBLE, and a count of 3
     * gives GONE.
     */
    public static void onCourseInfoLoaded(PublishPaperActivity activity) {
        activity.findViewById(R.id.empty).setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_list);
        context = this;
        group = getIntent().getParcelableExtra("group_info");
        subjective = getIntent().getBooleanExtra("subjective", false);
        setTitleText(getString(R.string.publish_paper));
        adapter = new TextListAdapter<CourseInfoModel>(this,
                item -> getString(R.string.publish_course_item, item.getTitle(), item.getQuestionCount()));
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // The list has no header view, so the click position indexes the adapter directly.
        listView.setOnItemClickListener((parent, view, position, id) -> openItem(adapter.getItem(position)));
        // Without a course there is nothing to list yet, so the picker runs first and loading
        // waits for the bind.
        if (group.getCourse() == null) {
            startActivityForResult(new Intent(this, SelectCourseActivity.class), SELECT_COURSE);
        } else {
            loadCourseInfo(group.getCourse().getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode != SELECT_COURSE) {
            return;
        }
        // A cancelled pick closes the screen, since the group still has no course to list.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // the bind reply reads the course from the group
        group.setCourse(data.getParcelableExtra("course"));
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // The group id and the new course id are sent as strings.
        params.put("gid", group.getId() + "");
        params.put("cid", group.getCourse().getId() + "");
        bindCourse(params);
    }

    /**
     * Package-private hook; it tags the request with this class's own className field, which a
     * subclass cannot see.
     */
    void bindCourse(Map<String, String> params) {
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.COURSE_BIND, params,
                new PublishPaperBindListener(this), new PublishPaperBindErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /**
     * The course id is appended straight to COURSE_INFO as text with no query parameters; for
     * example, id 42 gives COURSE_INFO + "42".
     */
    void loadCourseInfo(long courseId) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.COURSE_INFO + courseId, RequestParams.newParams(),
                new PublishPaperResponseListener2(this), new PublishPaperErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /** Opens what the item leads to, with the group and the subjective flag. */
    void openItem(CourseInfoModel item) {
        // The subclass overrides openItem so the same extras go to SelectQuestionActivity instead.
        Intent intent = new Intent(context, ExercisesActivity.class);
        startWithItem(intent, item);
    }

    /**
     * Both versions of openItem share these extras: the group, the subjective flag and the tapped
     * course item as "paper_info".
     */
    void startWithItem(Intent intent, CourseInfoModel item) {
        intent.putExtra("group_info", group);
        intent.putExtra("subjective", subjective);
        intent.putExtra("paper_info", item);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels only the requests tagged with this class's name; the subclass cancels its own
        // tag before calling up to here.
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }
}
