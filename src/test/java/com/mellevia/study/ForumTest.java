/*
 * Drives the forum, post, reply and message screens end to end, starting from the group screen or
 * the message list and running against the backend server. Each test first seeds a teacher who
 * owns one group with a student as its only member, then signs one of them in. Screens are built
 * by hand from the intents the previous screen started, and results are handed back explicitly.
 * Assertions check both what the app shows and the rows the server now holds.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.GroupPaperPage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellevia.study.activity.CreateForumActivity;
import com.mellevia.study.activity.CreatePostActivity;
import com.mellevia.study.activity.CreatePostReplyActivity;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.activity.MessageActivity;
import com.mellevia.study.activity.PostReplysActivity;
import com.mellevia.study.activity.SelectForumActivity;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.MessageModel;
import com.mellevia.study.data.model.OwnerModel;
import com.pingshifen.teacher.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;


/** The forum and message jobs, each from its first screen against the backend stand-in. */
public class ForumTest extends AppTestBase {

    /**
     * Rows as stored on the server, so their "id" fields hold the ids the server assigned.
     */
    private JsonObject teacher;
    private JsonObject student;
    private JsonObject groupRow;
    /**
     * The group row converted to the app's model; screens receive it as the "group_info" extra.
     */
    private GroupModel group;

    private void groupOfTwo() {
        teacher = addUser("13900000001", "secret1", "王老师");
        student = addUser("13900000002", "secret2", "小明");
        groupRow = new JsonObject();
        groupRow.addProperty("name", "一班");
        groupRow.add("ownerId", teacher.get("id"));
        // Inserting sets groupRow's id in place, and the lines below read that id back from
        // groupRow itself.
        backend.data.insert("groups", groupRow);
        JsonObject member = new JsonObject();
        member.add("gid", groupRow.get("id"));
        member.add("uid", student.get("id"));
        // This member row goes straight into the table, so it gets no id of its own.
        backend.data.table("members").add(member);
        group = new Gson().fromJson(groupRow, GroupModel.class);
    }
    private static Intent next(Activity activity, Class<?> expected) {
        // Takes the next intent the activity started and fails the test if it targets a different
        // screen than expected.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The group's screen, opened as a tap on the group opens it. */
    private GroupDetailActivity openGroup() {
        return Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group_info", group)).setup().get();
    }

    /** The community tab of the group's screen, shown by a tap on its tab. */
    private GroupPaperPage communityTab(GroupDetailActivity host) {
        // Child 1 of the tab indicator opens the community page. settle lets that page load its
        // posts and finish any scroll before the page is returned.
        GroupDetailActivity.getTabIndicator(host).getChildAt(1).performClick();
        settle();
        return (GroupPaperPage) GroupDetailActivity.getPages(host).get(1);
    }

    private static ListView list(Object screen) {
        // The activity screens and the tab page both hold their list under the same id, so one
        // helper serves both.
        return screen instanceof Activity ? (ListView) ((Activity) screen).findViewById(R.id.listview)
                : (ListView) ((GroupPaperPage) screen).findViewById(R.id.listview);
    }

    /** Sends the post through CreatePostActivity, as the tab's button leads to it. */
    private void writePost(GroupPaperPage page, Activity host, String title) {
        page.findViewById(R.id.post_create).performClick();
        // Robolectric does not start activities on its own, so the intent that the tab's click
        // started is built into a real screen here.
        CreatePostActivity create = Robolectric.buildActivity(CreatePostActivity.class, next(host, CreatePostActivity.class)).setup().get();
        create.findViewById(R.id.post_forum).performClick();
        Intent pick = next(create, SelectForumActivity.class);
        SelectForumActivity select = Robolectric.buildActivity(SelectForumActivity.class, pick).setup().get();
        // The picker loads its forums from the server, and this wait must come before a row can be
        // tapped.
        waitForRequests();
        // The forum at position 1 is the one whose name the assertion below expects on the post
        // screen.
        shadowOf(list(select)).performItemClick(1);
        assertTrue(select.isFinishing());
        // Screens built separately are not linked, so the picker's result is delivered by hand;
        // this is how the post screen learns which forum was picked.
        shadowOf(create).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("答疑", text(create, R.id.post_forum));
        type(create, R.id.post_title, title);
        type(create, R.id.post_content, "请大家讨论");
        create.findViewById(R.id.title_right).performClick();
        waitForRequests();
        // The post screen finishes only after the server has accepted the post.
        assertTrue(create.isFinishing());
    }

    @Test
    public void createPostFromTheCommunityTab() {
        groupOfTwo();
        signIn(student);
        GroupDetailActivity host = openGroup();
        GroupPaperPage page = communityTab(host);
        // A new group has no posts yet.
        assertEquals(0, list(page).getAdapter().getCount());

        // a post without a forum is refused with the stand-in's message
        page.findViewById(R.id.post_create).performClick();
        CreatePostActivity create = Robolectric.buildActivity(CreatePostActivity.class, next(host, CreatePostActivity.class)).setup().get();
        type(create, R.id.post_title, "没有版块");
        create.findViewById(R.id.title_right).performClick();
        waitForRequests();
        // The toast carries the server's refusal, and the screen stays open so the user can pick a
        // forum.
        assertEquals("请选择版块", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        writePost(page, host, "第一题怎么做");
        writePost(page, host, "第二题怎么做");
        // Both posts are stored under the group's id.
        assertEquals(2, backend.data.findAll("posts", "gid", groupRow.get("id").getAsString()).size());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.pingshifen.teacher.create_post_complete".equals(i.getAction())));

        settle(); // GroupDetailReceiver reloads the tab on create_post_complete
        assertEquals(2, list(page).getAdapter().getCount());
        // Each row's text1 shows the forum in brackets before the title. The newest post comes
        // first, so the second post sits at the top.
        TextView first = (TextView) list(page).getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("[答疑] 第二题怎么做", first.getText().toString());
    }

    @Test
    public void createForumThenPickIt() {
        groupOfTwo();
        signIn(teacher);
        ActivityController<SelectForumActivity> picker = Robolectric.buildActivity(SelectForumActivity.class,
                new Intent().putExtra("group_info", group)).setup();
        waitForRequests();
        // The server has two forums seeded before any is created.
        assertEquals(2, list(picker.get()).getCount());

        picker.get().findViewById(R.id.title_right).performClick();
        Intent intent = next(picker.get(), CreateForumActivity.class);
        CreateForumActivity create = Robolectric.buildActivity(CreateForumActivity.class, intent).setup().get();
        EditText name = (EditText) create.findViewById(R.id.forum_name);

        // a seeded forum's name is refused; the clear icon empties the field
        name.setText("答疑");
        create.findViewById(R.id.title_right).performClick();
        waitForRequests();
        assertEquals("版块已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP 2 px from the right edge and 5 px down lands on the clear icon at the end
        // of the field.
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, name.getWidth() - 2, 5, 0));
        assertEquals("", name.getText().toString());

        name.setText("实验讨论");
        type(create, R.id.forum_description, "实验课");
        create.findViewById(R.id.title_right).performClick();
        waitForRequests();
        assertTrue(create.isFinishing());

        // Pausing and resuming makes the picker fetch its list again, so the new forum appears.
        picker.pause().resume();
        waitForRequests();
        assertEquals(3, list(picker.get()).getCount());
        // The new forum is appended as the third row, at position 2, and tapping it returns it as
        // the "forum" extra.
        shadowOf(list(picker.get())).performItemClick(2);
        assertEquals("实验讨论", ((com.mellevia.study.data.model.ForumModel) shadowOf(picker.get())
                .getResultIntent().getSerializableExtra("forum")).getName());
    }

    /** A post of the student's with 31 replies, as the stand-in stores them. */
    private JsonObject studentPost() {
        JsonObject user = new JsonObject();
        user.add("id", student.get("id"));
        user.add("nickname", student.get("nickname"));
        JsonObject forum = new JsonObject();
        forum.addProperty("id", 1);
        forum.addProperty("name", "综合讨论");
        JsonObject post = new JsonObject();
        post.add("gid", groupRow.get("id"));
        post.addProperty("title", "期中复习");
        post.addProperty("content", "哪些章节是重点？");
        post.addProperty("createTime", backend.data.now());
        post.add("user", user);
        post.add("forum", forum);
        post.addProperty("replyCount", 31);
        backend.data.insert("posts", post);
        // 31 replies is one more than the first page of 30, so a second page holds exactly one
        // reply.
        for (int i = 1; i <= 31; i++) {
            JsonObject reply = new JsonObject();
            reply.add("pid", post.get("id"));
            reply.addProperty("content", "回复" + i);
            reply.addProperty("createTime", backend.data.now());
            reply.add("user", user);
            reply.add("atUser", user);
            backend.data.insert("replies", reply);
        }
        return post;
    }

    private static void scrollToEnd(ListView listView) {
        int total = listView.getAdapter().getCount();
        // Reports the last five rows as visible, so first visible plus visible count equals the
        // total and the list loads its next page; with 30 rows the call is onScroll(list, 25, 5,
        // 30).
        shadowOf(listView).getOnScrollListener().onScroll(listView, total - 5, 5, total);
        waitForRequests();
    }

    @Test
    public void readPostPagedAndReply() {
        groupOfTwo();
        JsonObject post = studentPost();
        signIn(teacher);
        GroupDetailActivity host = openGroup();
        GroupPaperPage page = communityTab(host);
        shadowOf(list(page)).performItemClick(0);
        PostReplysActivity replies = Robolectric.buildActivity(PostReplysActivity.class, next(host, PostReplysActivity.class)).setup().get();
        settle();
        assertEquals("期中复习", text(replies, R.id.post_title));
        assertEquals("小明", text(replies, R.id.post_author));
        // The post itself is shown as the top floor with this label.
        assertEquals("楼主", text(replies, R.id.post_floor));
        // The first page holds 30 of the 31 replies, and scrolling to the end fetches the 31st.
        assertEquals(30, PostReplysActivity.getAdapter(replies).getCount());
        scrollToEnd(list(replies));
        assertEquals(31, PostReplysActivity.getAdapter(replies).getCount());

        replies.findViewById(R.id.reply_button).performClick();
        Intent intent = next(replies, CreatePostReplyActivity.class);
        // By default the reply button addresses the post's author.
        assertEquals("小明", ((OwnerModel) intent.getSerializableExtra("at_user")).getNickname());
        CreatePostReplyActivity reply = Robolectric.buildActivity(CreatePostReplyActivity.class, intent).setup().get();
        type(reply, R.id.reply_content, "第三章和第五章");
        reply.findViewById(R.id.title_right).performClick();
        // The settle here must also cover the list reload, otherwise the count after the next
        // scroll would be stale.
        settle(); // the sent reply also reloads the list, with no pull
        assertTrue(reply.isFinishing());
        // The server raised replyCount on the same object that studentPost stored, from 31 to 32.
        assertEquals(32, post.get("replyCount").getAsInt());
        scrollToEnd(list(replies));
        // The reload brought back the first page of 30, and scrolling fetches the other two.
        assertEquals(32, PostReplysActivity.getAdapter(replies).getCount());
        // Replying to the author leaves one message for the student.
        assertEquals(1, backend.data.findAll("messages", "uid", student.get("id").getAsString()).size());
    }

    @Test
    public void ownerDeletesPostThenReplyIsRefused() {
        groupOfTwo();
        studentPost();
        signIn(teacher);
        GroupDetailActivity host = openGroup();
        GroupPaperPage page = communityTab(host);
        shadowOf(list(page)).performItemClick(0);
        PostReplysActivity replies = Robolectric.buildActivity(PostReplysActivity.class, next(host, PostReplysActivity.class)).setup().get();
        settle();
        // The reply screen is opened before the delete, so its send later targets a post that no
        // longer exists.
        replies.findViewById(R.id.reply_button).performClick();
        CreatePostReplyActivity reply = Robolectric.buildActivity(CreatePostReplyActivity.class,
                next(replies, CreatePostReplyActivity.class)).setup().get();

        // The long click is fed straight to the listener, and the dialog's positive button
        // confirms the delete.
        list(page).getOnItemLongClickListener().onItemLongClick(list(page), list(page).getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(page).getAdapter().getCount());

        type(reply, R.id.reply_content, "还在吗");
        reply.findViewById(R.id.title_right).performClick();
        waitForRequests();
        // The server refuses a reply to a deleted post, and the screen stays open.
        assertEquals("帖子已删除", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
    }

    /** On a cut network deleting a post and listing the forums say the request failed. */
    @Test
    public void postDeleteAndForumListFailShown() throws IOException {
        groupOfTwo();
        studentPost();
        signIn(teacher);
        // The tab loads while the network is still up, so only the delete that follows can fail.
        GroupPaperPage page = communityTab(openGroup());
        cutNetwork();
        list(page).getOnItemLongClickListener().onItemLongClick(list(page), list(page).getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFailureShown();
        // Toasts are cleared so the next check sees only the forum list's failure.
        ShadowToast.reset();
        // Setting up the picker starts its forum request, which fails on the cut network.
        Robolectric.buildActivity(SelectForumActivity.class, new Intent().putExtra("group_info", group)).setup();
        settle();
        assertFailureShown();
    }

    /** On a cut network marking one message read, then all, close the wait dialog and say so. */
    @Test
    public void markReadFailShown() throws IOException {
        groupOfTwo();
        // One paper in the group gives the student a message to tap.
        JsonObject paper = new JsonObject();
        paper.add("gid", groupRow.get("id"));
        paper.addProperty("title", "练习");
        backend.data.insert("papers", paper);
        signIn(student);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The message list loads before the cut, so only the mark-read requests fail.
        settle();
        cutNetwork();
        shadowOf(list(messages)).performItemClick(0);
        settle();
        assertFailureShown();
        ShadowToast.reset();
        // The title's right button marks every message read.
        messages.findViewById(R.id.title_right).performClick();
        settle();
        assertFailureShown();
    }

    @Test
    public void messagesPagedAndMarkedRead() {
        groupOfTwo();
        for (int i = 1; i <= 31; i++) { // papers the paper screens stored in the student's group
            JsonObject paper = new JsonObject();
            paper.add("gid", groupRow.get("id"));
            paper.addProperty("title", "练习" + i);
            backend.data.insert("papers", paper);
        }
        signIn(student);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle();
        // The 31 papers produce 31 messages, and the first page shows 30 of them.
        assertEquals(30, MessageActivity.getAdapter(messages).getCount());
        // The app's count holds the total of 31, not the 30 shown on the first page.
        assertEquals(31, AppApplication.count);
        scrollToEnd(list(messages));
        assertEquals(31, MessageActivity.getAdapter(messages).getCount());

        shadowOf(list(messages)).performItemClick(0);
        waitForRequests();
        MessageModel tapped = (MessageModel) MessageActivity.getAdapter(messages).getItem(0);
        // The tapped message reads as read both in the app's model and in the server's row.
        assertEquals(1, tapped.getReadStatus());
        assertEquals(1, backend.data.byId("messages", tapped.getId()).get("readStatus").getAsInt());

        messages.findViewById(R.id.title_right).performClick();
        settle();
        // Marking all read reloads the list from the first page of 30.
        assertEquals(30, MessageActivity.getAdapter(messages).getCount());
        for (JsonObject row : backend.data.findAll("messages", "uid", student.get("id").getAsString())) {
            assertEquals(1, row.get("readStatus").getAsInt());
        }
    }
}
