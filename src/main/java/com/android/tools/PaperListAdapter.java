/*
 * Shows papers in two-line rows: the title, and under it the submit deadline, scaled from seconds
 * to milliseconds, in the paper_submit_deadline string.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** A list of papers: the title, and the submit deadline. */
public class PaperListAdapter extends TextListAdapter<PaperModel> {

    public PaperListAdapter(Context context) {
        super(context, PaperModel::getTitle, paper -> context.getString(R.string.paper_submit_deadline,
                DateFormats.format(paper.getSubmitDeadline() * 1000L)));
    }

    /**
     * Copies into a new List<PaperModel> because setData takes List<T>, which a list of a subtype
     * cannot be passed as; null is passed on and empties the list.
     */
    public void setUnevaPapers(List<? extends PaperModel> papers) {
        setData(papers == null ? null : new ArrayList<PaperModel>(papers));
    }
}
