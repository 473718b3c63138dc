package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** A list of papers: the title, and the submit deadline. */
public class PaperListAdapter extends BaseAdapter {

    private final Context context;
    private List<PaperModel> papers = new ArrayList<PaperModel>();

    public PaperListAdapter(Context context) {
        this.context = context;
    }

    /** Null empties the list. */
    public void setData(List<PaperModel> papers) {
        this.papers = papers == null ? new ArrayList<PaperModel>() : papers;
        notifyDataSetChanged();
    }

    public void setPapers(List<PaperModel> papers) {
        setData(papers);
    }

    public void setUnevaPapers(List<? extends PaperModel> papers) {
        setData(papers == null ? null : new ArrayList<PaperModel>(papers));
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    @Override
    public Object getItem(int position) {
        return papers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_2, null);
        PaperModel paper = papers.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(paper.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(context.getString(R.string.paper_submit_deadline,
                DateFormats.format(paper.getSubmitDeadline() * 1000L)));
        return view;
    }
}
