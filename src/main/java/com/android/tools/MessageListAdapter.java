/*
 * Adapts MessageModel items to two-line rows through TextListAdapter: content on top, and below it
 * the creation time, prefixed with the unread label when readStatus is 0. getView then bolds the
 * top line of unread rows.
 */
package com.android.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevia.study.data.model.MessageModel;
import com.pingshifen.teacher.R;

/** The messages of MessageActivity; unread ones in bold under an "unread" mark. */
public class MessageListAdapter extends TextListAdapter<MessageModel> {

    public MessageListAdapter(final Context context) {
        // createTime is in seconds and is scaled by 1000 for formatting, e.g. 5 becomes 5000.
        super(context, MessageModel::getContent, message -> (message.getReadStatus() == 0
                ? context.getString(R.string.message_unread) + " " : "") + DateFormats.format(message.getCreateTime() * 1000L));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class fills both lines. The typeface is then set both ways on every row,
        // because a recycled view keeps the bold it had for its previous message.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setTypeface(null,
                getItem(position).getReadStatus() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
