/*
 * Lists courses page by page from a GET endpoint, filtered by the trimmed search text, and shows
 * each course by name in CourseAdapter. refresh resets to page 1, and further pages come through
 * loadMore. The static helpers expose page, hasMore and the loading state to code that holds the
 * activity. When the searched course is missing, onApplyClick offers to report it either directly
 * or after taking a photo. The photo comes back in onActivityResult, is uploaded, and the report
 * is then sent through submitApply. Every request and the upload carry className as their tag.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DialogFactory;
import com.android.tools.FileUploader;
import com.android.tools.ImageInfo;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.SelectCourseApplyCallback;
import com.android.tools.SelectCourseApplyClickListener;
import com.android.tools.SelectCourseCameraClickListener;
import com.android.tools.SelectCourseErrorListener;
import com.android.tools.SelectCourseItemClickListener;
import com.android.tools.SelectCourseResponseListener;
import com.android.tools.SelectCourseScrollListener;
import com.android.tools.SelectCourseUploadErrorListener;
import com.android.tools.SelectCourseUploadResponseListener;
import com.android.tools.TextListAdapter;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.mellevia.study.data.model.ApplyModel;
import com.mellevia.study.data.model.CourseModel;
import com.pingshifen.teacher.R;

import java.io.File;
import java.util.Map;

/**
 * Picks a course from the backend's list, 30 a page, searchable by name; a tap returns "course".
 * A course not in the list can be reported under the search text, with a photo if wanted.
 */
public class SelectCourseActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches the camera result against; the camera must be
     * started with this same code.
     */
    public static final int REQUEST_CAMERA = 100;

    private Context context;
    private final String className = SelectCourseActivity.class.getName();
    private EditText searchEdit;
    private View progressView;
    private CourseAdapter adapter;
    /**
     * The next page to fetch. It starts at 1, refresh resets it to 1, and only increasePage
     * advances it.
     */
    private int page = 1;
    /** The page last asked for; while it equals page, its answer is awaited. */
    private int loadingPage;
    /**
     * Cleared by refresh; only setHasMore sets it again.
     */
    private boolean hasMore;
    /**
     * Set through setPhotoUri and read in onActivityResult, where its path is treated as a local
     * file.
     */
    private Uri photoUri;

    public static Context getContext(SelectCourseActivity activity) {
        return activity.context;
    }

    public static CourseAdapter getAdapter(SelectCourseActivity activity) {
        return activity.adapter;
    }

    public static int getPage(SelectCourseActivity activity) {
        return activity.page;
    }

    public static void increasePage(SelectCourseActivity activity) {
        activity.page++;
    }

    public static void setRefreshing(SelectCourseActivity activity, boolean refreshing) {
        activity.progressView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public static void setHasMore(SelectCourseActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    public static boolean hasMore(SelectCourseActivity activity) {
        return activity.hasMore;
    }

    /**
     * Stays true from the moment loadCourses asks for a page until page moves on. For example,
     * loadCourses for page 2 sets loadingPage to 2, so this holds until increasePage makes page 3;
     * after refresh, both are 1 again.
     */
    public static boolean isLoading(SelectCourseActivity activity) {
        return activity.loadingPage == activity.page;
    }

    /**
     * Fetches whatever page currently holds and does not advance page itself.
     */
    public static void loadMore(SelectCourseActivity activity) {
        activity.loadCourses();
    }

    /**
     * The text is trimmed, so "  math " searches for "math" and a field of blanks gives an empty
     * key.
     */
    public static String getSearchText(SelectCourseActivity activity) {
        return activity.searchEdit.getText().toString().trim();
    }

    public static void setPhotoUri(SelectCourseActivity activity, Uri uri) {
        activity.photoUri = uri;
    }

    public static Uri getPhotoUri(SelectCourseActivity activity) {
        return activity.photoUri;
    }

    /**
     * Sends the ApplyModel as a Gson JSON body rather than as form parameters, showing the loading
     * dialog first; the outcome goes to the upload listeners built with the activity.
     */
    public static void submitApply(SelectCourseActivity activity, ApplyModel apply) {
        LoadingDialog.show(activity.context, R.string.dialog_wait_ing);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.COURSE_APPLY, new Gson().toJson(apply),
                new SelectCourseUploadResponseListener(activity), new SelectCourseUploadErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course);
        context = this;
        setTitleText(getString(R.string.select_course_title));
        searchEdit = (EditText) findViewById(R.id.edt_search_course);
        progressView = findViewById(R.id.progress_course);
        adapter = new CourseAdapter(context);
        ListView listView = (ListView) findViewById(R.id.list_course);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectCourseItemClickListener(this));
        listView.setOnScrollListener(new SelectCourseScrollListener(this));
        refresh();
    }

    /** Loads page 1 anew; a page still loading for an earlier search is dropped. */
    private void refresh() {
        RequestHelper.cancelAll(className);
        // Back to page 1 with hasMore false, so no further page is requested until setHasMore
        // reports more after the answer for page 1.
        page = 1;
        hasMore = false;
        // Shows the progress view; setRefreshing(false) hides it with GONE, so it takes no space.
        setRefreshing(this, true);
        loadCourses();
    }

    private void loadCourses() {
        // Marks this page as in flight; isLoading stays true until page moves past it.
        loadingPage = page;
        Map<String, String> params = RequestParams.newParams();
        // The page number goes as text, e.g. "2", and the key is sent even when it is empty.
        params.put("page", page + "");
        params.put("key", getSearchText(this));
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.COURSE_SELECT, params,
                new SelectCourseResponseListener(this), new SelectCourseErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    public void onSearchClick(View v) {
        refresh();
    }

    public void onApplyClick(View v) {
        String name = getSearchText(this);
        // The text was already trimmed, so a field holding only spaces also counts as empty here.
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showToast(context, getString(R.string.select_course_apply_empty));
            return;
        }
        // Three choices: the positive button reports the course at once, the neutral one goes
        // through the camera listener, and the negative one only closes the dialog because its
        // listener is null.
        DialogFactory.create(context).setMessage(getString(R.string.select_course_apply_message, name))
                .setPositiveButton(R.string.select_course_apply_direct, new SelectCourseApplyClickListener(this))
                .setNeutralButton(R.string.select_course_apply_photo, new SelectCourseCameraClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result starts the upload; a cancelled capture sends nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The report is sent once the photo is uploaded.
            ImageInfo imageInfo = new ImageInfo();
            // The path of photoUri is opened as a local file, so the Uri must be a file-path Uri.
            // The same ImageInfo instance goes to both the upload and the callback.
            FileUploader.upload(new File(photoUri.getPath()), imageInfo, new SelectCourseApplyCallback(this, imageInfo), className);
        }
    }

    /** The courses loaded so far, by name. */
    public static class CourseAdapter extends TextListAdapter<CourseModel> {

        CourseAdapter(Context context) {
            // Shows each CourseModel by its course name.
            super(context, CourseModel::getCourseName);
        }
    }
}
