package com.android.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.MessageModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** The messages of MessageActivity; unread ones in bold under an "unread" mark. */
public class MessageListAdapter extends BaseAdapter {

    private final Context context;
    private final List<MessageModel> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MessageModel> data) {
        messages.clear();
        addData(data);
    }

    public void addData(List<MessageModel> data) {
        if (data != null) {
            messages.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        MessageModel message = messages.get(position);
        boolean unread = message.getReadStatus() == 0;
        TextView content = (TextView) convertView.findViewById(android.R.id.text1);
        content.setText(message.getContent());
        content.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                (unread ? context.getString(R.string.message_unread) + " " : "")
                        + DateFormats.format(message.getCreateTime() * 1000L));
        return convertView;
    }
}
