/*
 * Shows each reply in a two-line row. The base class puts the content on the second line, and
 * getView overwrites the first line with a heading made of the floor number, the author, the user
 * replied to and the time.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevia.study.data.model.PostReplyModel;
import com.pingshifen.teacher.R;

/** The replies of PostReplysActivity, one floor each (the post itself is floor 1, "楼主"). */
public class PostReplyListAdapter extends TextListAdapter<PostReplyModel> {

    /**
     * Kept because the base class's context is private and getView needs it for getString.
     */
    private final Context context;

    public PostReplyListAdapter(Context context) {
        super(context, reply -> "", PostReplyModel::getContent);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The floor is position + 2 because floor 1 is the post, so the reply at position 0 is
        // floor 2.
        PostReplyModel reply = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(
                context.getString(R.string.forum_reply_head, position + 2, reply.getUser().getNickname(),
                        reply.getAtUser().getNickname(), DateFormats.format(reply.getCreateTime() * 1000L)));
        return view;
    }
}
