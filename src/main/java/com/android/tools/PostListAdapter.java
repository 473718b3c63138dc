/*
 * Shows forum posts in two-line rows: the bracketed forum name before the title, then the author's
 * nickname, the creation time scaled from seconds and the reply count in forum_post_info.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.data.model.ForumPostModel;
import com.pingshifen.teacher.R;

/** The posts of a group's community tab (GroupPaperPage): "[forum] title" over author, time, replies. */
public class PostListAdapter extends TextListAdapter<ForumPostModel> {

    public PostListAdapter(Context context) {
        super(context, post -> "[" + post.getForum().getName() + "] " + post.getTitle(),
                post -> context.getString(R.string.forum_post_info, post.getUser().getNickname(),
                        DateFormats.format(post.getCreateTime() * 1000L), post.getReplyCount()));
    }
}
