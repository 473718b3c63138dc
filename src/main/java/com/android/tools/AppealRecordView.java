/*
 * Shows the problems reported on one paper in a pull-to-refresh list. loadRecords sends a GET with
 * the paper id, once on construction and again on each pull. AppealRecordResponseListener fills
 * the adapter and closes the header, and AppealRecordErrorListener is passed as the error
 * listener. The fields are package-private so that these listeners can reach the adapter and the
 * layout.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.mellevia.study.data.model.AppealRecordModel;
import com.pingshifen.teacher.R;

import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Pull-to-refresh list of the problems the user reported on one paper's questions.
 */
public class AppealRecordView extends RelativeLayout implements PtrHandler {

    /**
     * The class name, used as the request tag and shared by every instance.
     */
    private static final String TAG = AppealRecordView.class.getSimpleName();
    final Context context;
    /**
     * The paper whose records are listed; it is sent as the "pid" query parameter.
     */
    final long pid;
    PtrFrameLayout refreshLayout;
    RecordAdapter adapter;
    ListView listView;

    public AppealRecordView(Context context, long pid) {
        super(context);
        this.context = context;
        this.pid = pid;
        View contentView = inflate(context, R.layout.appeal_record_view, null);
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentView);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(this);
        listView = (ListView) findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new RecordAdapter();
        listView.setAdapter(adapter);
        // The first load runs without showing the header, unlike a pull.
        loadRecords();
    }

    void loadRecords() {
        // Cancels any earlier record request, so only the newest one's reply is delivered.
        RequestHelper.cancelAll(TAG);
        Map<String, String> params = RequestParams.newParams();
        // The request is a GET, so ApiRequest puts this into the URL: pid 12 gives
        // answers/appeals?pid=12 under baseUrl.
        params.put("pid", pid + "");
        ApiRequest request = new ApiRequest(Method.GET, ApiUrls.APPEAL_RECORDS, params,
                new AppealRecordResponseListener(this), new AppealRecordErrorListener(this), true);
        RequestHelper.addRequest(request, TAG);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadRecords();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull when the list is empty, or when its first row is showing and that row's
        // top sits at the list's top edge.
        return adapter.getCount() == 0 || listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
    }

    class RecordAdapter extends TextListAdapter<AppealRecordModel> {

        RecordAdapter() {
            // Each row gets the record's content and its creation time; the time is multiplied by
            // 1000, so it is taken as seconds.
            super(context, AppealRecordModel::getContent, record -> DateFormats.format(record.getCreateTime() * 1000));
        }
    }
}
