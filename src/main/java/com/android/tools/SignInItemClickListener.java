/*
 * When a sign-in form row is tapped, opens TSignActivity and passes it the view's group and the
 * tapped form.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.data.model.SigiInFormModel;

class SignInItemClickListener implements AdapterView.OnItemClickListener {

	final SignInView owner;

	SignInItemClickListener(SignInView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter is the SignInListAdapter set in SignInView.initViews, and its items are cast
		// to SigiInFormModel.
		SigiInFormModel item = (SigiInFormModel) parent.getAdapter().getItem(position);
		Intent intent = new Intent(owner.context, TSignActivity.class);
		intent.putExtra("group_info", owner.group);
		intent.putExtra("sign_form_info", item);
		owner.context.startActivity(intent);
	}

}
