/*
 * Sends the create-paper POST after the time picker confirms a duration, with the paper's id
 * appended to the URL. The request carries GroupPaperView.TAG, the same tag that loadPapers passes
 * to RequestHelper.cancelAll. Its reply and failure handlers reach the view through this object's
 * owner field.
 */
package com.android.tools;

import com.android.volley.Request.Method;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import java.util.Map;

class CreatePaperCallback implements CountdownCallback {

	final GroupPaperView owner;
	final boolean subjective;
	final PaperModel paper;
	
	CreatePaperCallback(GroupPaperView owner, boolean subjective, PaperModel paper) {
		this.owner = owner;
		this.subjective = subjective;
		this.paper = paper;
	}

	@Override
	public void onConfirm(long millis) {
		// The wait dialog opened here is closed by whichever handler the request reaches.
		LoadingDialog.show(owner.context, R.string.dialog_wait_ing);
		Map<String, String> params = RequestParams.newParams();
		// "20" when subjective and "10" otherwise, the same values PaperModel.getType is compared
		// against elsewhere.
		params.put("type", subjective ? "20" : "10");
		// Sent in whole seconds, with any remainder truncated; for example, 90500 ms becomes "90".
		params.put("time", "" + (int) (millis / 1000));
		ApiRequest req = new ApiRequest(Method.POST, 
				ApiUrls.PAPER_CREATE + paper.getId(), params, 
				new CreatePaperResponseListener2(this), new CreatePaperErrorListener(this), true);
		RequestHelper.addRequest(req, GroupPaperView.TAG);
	}
	
	@Override
	public void onCancel(long millis) {
		
	}

}
