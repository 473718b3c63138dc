/*
 * Parses the paper answers JSON into the owning PaperAnswersView's adapter and ends its refresh,
 * copying a nonzero reply time into the shared serverTime.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerFormModel;

import java.util.List;

class PaperAnswersResponseListener implements Response.Listener<String> {

    final PaperAnswersView answersView;

    PaperAnswersResponseListener(PaperAnswersView answersView) {
        this.answersView = answersView;
    }

    public void parseResponse(String json)//解析数据得出答案集合
    {
        try
        {
            ApiResponse<List<AnswerFormModel>> response = new Gson().fromJson(json, new AnswerFormListType(this).getType());
            // A nonzero code leaves the adapter's current answers unchanged, but the refresh still
            // ends below.
            if (response.getCode() == 0) {
                if (response.getTime() != 0)
                    AppApplication.serverTime = response.getTime();//记录当前时间
                this.answersView.answersAdapter.setAnswers(response.getData());
            }
        }
        catch (Exception e) {
            this.answersView.answersAdapter.setAnswers(null);
            this.answersView.refreshLayout.refreshComplete();
        }
        // Runs on every path, including after the catch block has already ended the refresh.
        this.answersView.refreshLayout.refreshComplete();
    }

    public void onResponse(String response) {
        parseResponse(response);
    }
}
