/*
 * Reuses PublishPaperActivity's course picking, binding and listing. It overrides the three hooks
 * so bind and load use their own listeners under their own tag, and so items open
 * SelectQuestionActivity. A static set of question ids is emptied each time the screen is created,
 * and a receiver is registered for the add and remove question broadcasts. The count view starts
 * at 0, and PublishPaperVosReceiver gets it through getSelectedCountView. QuestionDetailActivity
 * reads the same static set.
 */
package com.mellevia.study.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.PublishPaperVosBindErrorListener;
import com.android.tools.PublishPaperVosBindListener;
import com.android.tools.PublishPaperVosErrorListener;
import com.android.tools.PublishPaperVosReceiver;
import com.android.tools.PublishPaperVosResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.CourseInfoModel;
import com.pingshifen.teacher.R;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Publishing a paper from picked questions: the items of the group's course as on
 * PublishPaperActivity, an item opens its questions to pick from; shows how many are picked.
 */
public class PublishPaperVosActivity extends PublishPaperActivity {

    /** The picked question ids, for the whole publishing. */
    public static final Set<Long> selectedQuestionIds = new LinkedHashSet<Long>();

    /**
     * Hides the base class's private className; requests from the overridden hooks carry this tag,
     * and the base onDestroy still cancels its own.
     */
    private final String className = PublishPaperVosActivity.class.getName();
    private TextView selectedCountView;
    /**
     * Built along with the activity so the same instance can be registered in onCreate and
     * unregistered in onDestroy.
     */
    private final PublishPaperVosReceiver receiver = new PublishPaperVosReceiver(this);

    public static TextView getSelectedCountView(PublishPaperVosActivity activity) {
        return activity.selectedCountView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static set outlives the activity, so it is cleared first to give each opening an
        // empty pick. This happens before super.onCreate, which may already start loading.
        selectedQuestionIds.clear();
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate, which sets the content view that holds the count.
        selectedCountView = (TextView) findViewById(R.id.selected_count);
        // Starts at 0, matching the set that was just cleared.
        selectedCountView.setText(getString(R.string.publish_selected_count, 0));
        selectedCountView.setVisibility(View.VISIBLE);
        // One filter covers both actions, so a single receiver handles adds and removes.
        IntentFilter filter = new IntentFilter("com.pingshifen.teacher.add_question");
        filter.addAction("com.pingshifen.teacher.remove_question");
        registerReceiver(receiver, filter);
    }

    @Override
    void bindCourse(Map<String, String> params) {
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.COURSE_BIND, params,
                new PublishPaperVosBindListener(this), new PublishPaperVosBindErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    void loadCourseInfo(long courseId) {
        // this is the same object the base class keeps as context.
        LoadingDialog.show(this, R.string.dialog_wait_ing);
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.COURSE_INFO + courseId, RequestParams.newParams(),
                new PublishPaperVosResponseListener(this), new PublishPaperVosErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    void openItem(CourseInfoModel item) {
        startWithItem(new Intent(this, SelectQuestionActivity.class), item);
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed first, then this class's requests are cancelled, and super
        // cancels the base tag.
        unregisterReceiver(receiver);
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }
}
