/*
 * Looks up questions by the id text typed into an EditText and shows them in a container. The
 * search icon sits on the left, and a clear icon is kept ready. The text watcher and the touch
 * listener get the activity and reach the field and both icons through the static accessors.
 * onQueryClick sends the trimmed text as "ids" in a GET, and the load listeners get the container
 * through getQuestionContainer.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.QuestionLoadErrorListener;
import com.android.tools.QuestionLoadListener;
import com.android.tools.QuestionTestTextWatcher;
import com.android.tools.QuestionTestTouchListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.pingshifen.teacher.R;

import java.util.Map;

/** A question looked up by the id typed in, shown with its answer. */
public class QuestionTestActivity extends BaseActivity {

    /**
     * Holds the activity itself once onCreate has run.
     */
    private Context context;
    /**
     * Tag for this screen's requests.
     */
    private final String className = QuestionTestActivity.class.getName();
    private EditText inputView;
    private ViewGroup questionContainer;
    private Drawable leftIcon;
    private Drawable clearIcon;

    public static Context getContext(QuestionTestActivity activity) {
        return activity.context;
    }

    public static ViewGroup getQuestionContainer(QuestionTestActivity activity) {
        return activity.questionContainer;
    }

    public static EditText getInputView(QuestionTestActivity activity) {
        return activity.inputView;
    }

    public static Drawable getLeftIcon(QuestionTestActivity activity) {
        return activity.leftIcon;
    }

    public static Drawable getClearIcon(QuestionTestActivity activity) {
        return activity.clearIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_test);
        context = this;
        setTitleText(getString(R.string.question_test));
        // Both icons come from platform drawables; passing a null theme uses no theme.
        leftIcon = getResources().getDrawable(android.R.drawable.ic_menu_search, null);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        inputView = (EditText) findViewById(R.id.input);
        // Only the left icon is set here; the others are null until another class sets them.
        inputView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        inputView.addTextChangedListener(new QuestionTestTextWatcher(this));
        inputView.setOnTouchListener(new QuestionTestTouchListener(this));
        questionContainer = (ViewGroup) findViewById(R.id.question_container);
    }

    /**
     * Handles the query button as a public method taking a View.
     */
    public void onQueryClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // The text is trimmed before sending, so "  12 " is sent as "12"; empty input is sent as
        // an empty value, with no check here.
        params.put("ids", inputView.getText().toString().trim());
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.QUESTION_GET, params,
                new QuestionLoadListener(this), new QuestionLoadErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
