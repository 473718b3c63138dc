/*
 * Parses the sign-in list reply into the owner's adapter. It then always closes the refresh
 * header, whether the reply was accepted, refused or unreadable.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.SigiInFormModel;

import java.util.List;

class SignInListListener implements Response.Listener<String> {

	final SignInView owner;

	SignInListListener(SignInView owner) {
		this.owner = owner;
	}

	public void parseResponse(String result) {
		try {
			Gson gson = new Gson();
			ApiResponse<List<SigiInFormModel>> resp
				= gson.fromJson(result, new TypeToken<ApiResponse<List<SigiInFormModel>>>() {}.getType());
			// A non-zero code keeps the previous list unchanged.
			if (resp.getCode() == 0) {
				// A zero serverTime, as when the field is absent, keeps the last known clock.
				if (resp.getServerTime() != 0) AppApplication.serverTime = resp.getServerTime();
				owner.adapter.setData(resp.getData());
			}
		} catch (Exception e) {
			// Any exception while parsing or reading the reply empties the list.
			e.printStackTrace();
			owner.adapter.setData(null);
		}
		owner.refreshLayout.refreshComplete();
	}

	@Override
	public void onResponse(String result) {
		this.parseResponse(result);
	}

}
