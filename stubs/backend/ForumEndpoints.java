// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
// Forum and messages: a group's forums (plus the seeded ones of gid 0, shared by every group),
// its posts and their replies (30 a page), and each user's messages with their read state. A
// reply tells the post's author; a paper in a group the user is a member of (the shared "papers"
// and "members" tables) tells the user when the messages are next listed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class ForumEndpoints {

    private static final int PAGE_SIZE = 30;

    private interface UserEndpoint {
        JsonObject handle(Call call, JsonObject me) throws Exception;
    }

    static void register(BackendServer server) {
        server.route("forum/list", signedIn((call, me) -> {
            List<JsonObject> forums = call.data.findAll("forums", "gid", "0");
            forums.addAll(call.data.findAll("forums", "gid", call.param("gid")));
            return call.ok(Data.array(forums));
        }));
        server.route("forum/create", signedIn((call, me) -> {
            String gid = call.param("gid");
            String name = call.param("name");
            if (name == null || name.isEmpty()) {
                return call.fail(1, "请填写版块名称");
            }
            for (JsonObject forum : call.data.findAll("forums", "name", name)) {
                String forumGid = forum.get("gid").getAsString();
                if (forumGid.equals("0") || forumGid.equals(gid)) {
                    return call.fail(1, "版块已存在");
                }
            }
            JsonObject forum = new JsonObject();
            forum.addProperty("gid", Long.parseLong(gid));
            forum.addProperty("name", name);
            forum.addProperty("description", call.param("description"));
            return call.ok(call.data.insert("forums", forum).get("id"));
        }));
        server.route("post/list", signedIn((call, me) -> {
            List<JsonObject> posts = call.data.findAll("posts", "gid", call.param("gid"));
            Collections.reverse(posts);
            return call.ok(Data.array(posts));
        }));
        server.route("post/create", signedIn((call, me) -> {
            String gid = call.param("gid");
            if (call.data.byId("groups", Long.parseLong(gid)) == null) {
                return call.fail(1, "群组不存在");
            }
            JsonObject forum = call.data.byId("forums", call.longParam("fid"));
            if (forum == null || !(forum.get("gid").getAsString().equals("0") || forum.get("gid").getAsString().equals(gid))) {
                return call.fail(1, "请选择版块");
            }
            String title = call.param("title");
            if (title == null || title.isEmpty()) {
                return call.fail(1, "请填写标题");
            }
            JsonObject forumInfo = new JsonObject();
            forumInfo.add("id", forum.get("id"));
            forumInfo.add("name", forum.get("name"));
            JsonObject post = new JsonObject();
            post.addProperty("gid", Long.parseLong(gid));
            post.addProperty("title", title);
            post.addProperty("content", call.param("content"));
            post.addProperty("createTime", call.data.now());
            post.add("user", owner(me));
            post.add("forum", forumInfo);
            post.addProperty("replyCount", 0);
            return call.ok(call.data.insert("posts", post));
        }));
        server.route("post/delete/", signedIn((call, me) -> {
            JsonObject post = call.data.byId("posts", call.tailId("pid"));
            if (post == null) {
                return call.fail(1, "帖子已删除");
            }
            JsonObject group = call.data.byId("groups", post.get("gid").getAsLong());
            boolean groupOwner = group != null && group.has("ownerId") && group.get("ownerId").getAsLong() == call.userId();
            if (post.getAsJsonObject("user").get("id").getAsLong() != call.userId() && !groupOwner) {
                return call.fail(1, "只能删除自己的帖子");
            }
            call.data.table("posts").remove(post);
            call.data.table("replies").removeIf(reply -> reply.get("pid").equals(post.get("id")));
            return call.ok("删除成功");
        }));
        server.route("post/replies", signedIn((call, me) -> {
            if (call.data.byId("posts", call.longParam("pid")) == null) {
                return call.fail(1, "帖子已删除");
            }
            return call.ok(page(call, call.data.findAll("replies", "pid", call.param("pid"))));
        }));
        server.route("post/reply", signedIn((call, me) -> {
            JsonObject post = call.data.byId("posts", call.longParam("pid"));
            if (post == null) {
                return call.fail(1, "帖子已删除");
            }
            String content = call.param("content");
            if (content == null || content.isEmpty()) {
                return call.fail(1, "请填写回复内容");
            }
            JsonObject author = post.getAsJsonObject("user");
            JsonObject atUser = call.data.byId("users", call.longParam("atUid"));
            JsonObject reply = new JsonObject();
            reply.add("pid", post.get("id"));
            reply.addProperty("content", content);
            reply.addProperty("createTime", call.data.now());
            reply.add("user", owner(me));
            reply.add("atUser", atUser == null ? author : owner(atUser));
            call.data.insert("replies", reply);
            post.addProperty("replyCount", post.get("replyCount").getAsInt() + 1);
            // The addressed user and the post's author hear of it, the writer does not.
            Set<Long> told = new LinkedHashSet<>();
            told.add(reply.getAsJsonObject("atUser").get("id").getAsLong());
            told.add(author.get("id").getAsLong());
            told.remove(call.userId());
            for (long uid : told) {
                JsonObject message = message(call, uid, me.get("nickname").getAsString() + "回复了你的帖子《"
                        + post.get("title").getAsString() + "》：" + content);
                message.add("postId", post.get("id"));
            }
            return call.ok(reply);
        }));
        server.route("message/list", signedIn((call, me) -> {
            noticePapers(call);
            List<JsonObject> messages = call.data.findAll("messages", "uid", String.valueOf(call.userId()));
            Collections.reverse(messages);
            int unread = 0;
            for (JsonObject message : messages) {
                unread += message.get("readStatus").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject reply = call.ok(page(call, messages));
            reply.addProperty("count", unread);
            return reply;
        }));
        server.route("message/read/", signedIn((call, me) -> {
            JsonObject message = call.data.byId("messages", call.tailId("id"));
            if (message == null || message.get("uid").getAsLong() != call.userId()) {
                return call.fail(1, "消息不存在");
            }
            message.addProperty("readStatus", 1);
            return call.ok("已读");
        }));
        server.route("message/readAll", signedIn((call, me) -> {
            for (JsonObject message : call.data.findAll("messages", "uid", String.valueOf(call.userId()))) {
                message.addProperty("readStatus", 1);
            }
            return call.ok("已全部标为已读");
        }));
    }

    private static BackendServer.Endpoint signedIn(UserEndpoint endpoint) {
        return call -> call.user() == null ? call.fail(1, "请先登录") : endpoint.handle(call, call.user());
    }

    /** A user as the app's OwnerModel reads one. */
    private static JsonObject owner(JsonObject user) {
        JsonObject owner = new JsonObject();
        owner.add("id", user.get("id"));
        owner.add("nickname", user.get("nickname"));
        owner.add("avatarUrl", user.get("avatar"));
        return owner;
    }

    private static JsonArray page(Call call, List<JsonObject> rows) {
        int from = (int) Math.min(rows.size(), (Math.max(1, call.longParam("page")) - 1) * PAGE_SIZE);
        return Data.array(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    private static JsonObject message(Call call, long uid, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("uid", uid);
        message.addProperty("content", content);
        message.addProperty("readStatus", 0);
        message.addProperty("createTime", call.data.now());
        return call.data.insert("messages", message);
    }

    /** One message per paper of each group the user is a member of, the first time it is seen. */
    private static void noticePapers(Call call) {
        String uid = String.valueOf(call.userId());
        for (JsonObject member : call.data.findAll("members", "uid", uid)) {
            JsonObject group = call.data.byId("groups", member.get("gid").getAsLong());
            for (JsonObject paper : call.data.findAll("papers", "gid", member.get("gid").getAsString())) {
                boolean told = false;
                for (JsonObject message : call.data.findAll("messages", "paperId", paper.get("id").getAsString())) {
                    told |= message.get("uid").getAsString().equals(uid);
                }
                if (!told) {
                    String groupName = group == null || !group.has("name") ? "" : group.get("name").getAsString();
                    message(call, call.userId(), "群组《" + groupName + "》发布了新试题《" + paper.get("title").getAsString() + "》")
                            .add("paperId", paper.get("id"));
                }
            }
        }
    }
}
