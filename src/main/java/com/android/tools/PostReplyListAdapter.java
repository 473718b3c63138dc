package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.PostReplyModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** The replies of PostReplysActivity, one floor each (the post itself is floor 1, "楼主"). */
public class PostReplyListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PostReplyModel> replies = new ArrayList<>();

    public PostReplyListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PostReplyModel> items) {
        replies.clear();
        addItems(items);
    }

    public void addItems(List<PostReplyModel> items) {
        if (items != null) {
            replies.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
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
        PostReplyModel reply = replies.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(
                context.getString(R.string.forum_reply_head, position + 2, reply.getUser().getNickname(),
                        reply.getAtUser().getNickname(), DateFormats.format(reply.getCreateTime() * 1000L)));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(reply.getContent());
        return convertView;
    }
}
