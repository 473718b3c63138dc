/*
 * Row-click handler for the message list. It takes the tapped MessageModel from the adapter and
 * asks the activity to mark it read.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.MessageActivity;
import com.mellevia.study.data.model.MessageModel;

public class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;
    public MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MessageModel model = (MessageModel)adapterView.getAdapter().getItem(position);
        // Only status 0 leads to a request; a row with any other status is left alone when tapped.
        if (model.getReadStatus() == 0) {
            MessageActivity.markRead(activity, model);
        }
    }
}
