package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.ForumPostModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** The posts of a group's community tab (GroupPaperPage): "[forum] title" over author, time, replies. */
public class PostListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ForumPostModel> posts = new ArrayList<>();

    public PostListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ForumPostModel> data) {
        posts.clear();
        if (data != null) {
            posts.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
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
        ForumPostModel post = posts.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(
                "[" + post.getForum().getName() + "] " + post.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                context.getString(R.string.forum_post_info, post.getUser().getNickname(),
                        DateFormats.format(post.getCreateTime() * 1000L), post.getReplyCount()));
        return convertView;
    }
}
