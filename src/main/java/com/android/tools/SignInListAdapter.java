package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** The group's sign-ins, newest first as the backend sends them: when each was started. */
public class SignInListAdapter extends BaseAdapter {

    private final Context context;
    private List<SigiInFormModel> signIns = new ArrayList<SigiInFormModel>();

    public SignInListAdapter(Context context) {
        this.context = context;
    }

    /** Null empties the list. */
    public void setData(List<SigiInFormModel> signIns) {
        this.signIns = signIns == null ? new ArrayList<SigiInFormModel>() : signIns;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return signIns.size();
    }

    @Override
    public Object getItem(int position) {
        return signIns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_1, null));
        view.setText(context.getString(R.string.sign_in_item, DateFormats.format(signIns.get(position).getTimestamp() * 1000L)));
        return view;
    }
}
