/*
 * Searches schools by name with a GET to the school search endpoint and shows the SchoolModel
 * results by name in SchoolAdapter. The screen opens with an unfiltered search, made with a null
 * key. Each new search first cancels everything under this screen's tag, so only the newest query
 * stays pending. The search field has a text watcher and a touch listener, both built with this
 * activity, and the static getters expose the field, its two icons and the adapter to code that
 * holds the activity.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.SelectSchoolClearTouchListener;
import com.android.tools.SelectSchoolErrorListener;
import com.android.tools.SelectSchoolItemClickListener;
import com.android.tools.SelectSchoolResponseListener;
import com.android.tools.SelectSchoolTextWatcher;
import com.android.tools.TextListAdapter;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.SchoolModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/** Picks a school: the list is searched by name as it is typed; a tap returns "school". */
public class SelectSchoolActivity extends BaseActivity {

    private Context context;
    private final String className = SelectSchoolActivity.class.getName();
    private EditText searchEdit;
    private Drawable searchIcon;
    private Drawable clearIcon;
    private SchoolAdapter adapter;

    public static EditText getSearchEdit(SelectSchoolActivity activity) {
        return activity.searchEdit;
    }

    public static Drawable getSearchIcon(SelectSchoolActivity activity) {
        return activity.searchIcon;
    }

    public static Drawable getClearIcon(SelectSchoolActivity activity) {
        return activity.clearIcon;
    }

    public static SchoolAdapter getAdapter(SelectSchoolActivity activity) {
        return activity.adapter;
    }

    /** Searches by name; null lists all. An earlier search still running is dropped. */
    public static void searchSchools(SelectSchoolActivity activity, String key) {
        RequestHelper.cancelAll(activity.className);
        Map<String, String> params = RequestParams.newParams();
        // A null key leaves "key" out of the request entirely, while an empty string would send it
        // empty.
        if (key != null) {
            params.put("key", key);
        }
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.SCHOOL_SEARCH, params,
                new SelectSchoolResponseListener(activity), new SelectSchoolErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_school);
        context = this;
        setTitleText(getString(R.string.select_school_title));
        // Both icons are built-in Android drawables, not app resources.
        searchIcon = getResources().getDrawable(android.R.drawable.ic_menu_search);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        searchEdit = (EditText) findViewById(R.id.edt_search_school);
        // Places the search icon on the left edge at its intrinsic size and clears the other three
        // sides.
        searchEdit.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
        searchEdit.addTextChangedListener(new SelectSchoolTextWatcher(this));
        searchEdit.setOnTouchListener(new SelectSchoolClearTouchListener(this));
        adapter = new SchoolAdapter(context);
        ListView listView = (ListView) findViewById(R.id.list_school);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectSchoolItemClickListener(this));
        // The initial listing, with no filter.
        searchSchools(this, null);
    }

    /** The schools found, by name. */
    public static class SchoolAdapter extends TextListAdapter<SchoolModel> {

        SchoolAdapter(Context context) {
            // Shows each SchoolModel by getName.
            super(context, SchoolModel::getName);
        }
    }
}
