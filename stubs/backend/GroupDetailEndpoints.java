// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
// Group detail: a group's papers (the shared "papers" table: list, delete, close), announcements,
// sign-ins ("signins"; a student's sign is a "signs" row {sid, uid}, made by the student side),
// members (the shared "members" table, served as OwnerModel), the rank over the group's papers
// (the "answers" rows {pid, uid, score} of its members) and the teacher's groups to copy to.
// Changes are the group owner's ("ownerId") alone.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

class GroupDetailEndpoints {

    static void register(BackendServer server) {
        server.route("group/papers/", call -> {
            if (call.data.byId("groups", call.tailId("gid")) == null) {
                return call.fail(1, "群组不存在");
            }
            return call.ok(newestFirst(call.data.findAll("papers", "gid", String.valueOf(call.tailId("gid")))));
        });
        server.route("group/paper/delete/", call -> {
            JsonObject paper = call.data.byId("papers", call.tailId("pid"));
            if (paper == null || owned(call, paper.get("gid").getAsLong()) == null) {
                return call.fail(1, "无法删除该作业");
            }
            call.data.table("papers").remove(paper);
            return call.ok("作业已删除");
        });
        server.route("group/paper/close/", call -> {
            JsonObject paper = call.data.byId("papers", call.tailId("pid"));
            if (paper == null || owned(call, paper.get("gid").getAsLong()) == null) {
                return call.fail(1, "无法关闭该作业");
            }
            // closed: both deadlines end now at the latest
            for (String deadline : new String[]{"submitDeadline", "commentDeadline"}) {
                if (!paper.has(deadline) || paper.get(deadline).getAsLong() > call.data.now()) {
                    paper.addProperty(deadline, call.data.now());
                }
            }
            return call.ok("作业已关闭");
        });
        server.route("group/announces/", call ->
                call.ok(newestFirst(call.data.findAll("announces", "gid", String.valueOf(call.tailId("gid"))))));
        server.route("group/announce/create", call -> {
            JsonObject group = owned(call, call.longParam("gid"));
            String content = call.param("content");
            if (group == null) {
                return call.fail(1, "只有群主可以发布公告");
            }
            if (content == null || content.trim().isEmpty()) {
                return call.fail(1, "请填写公告内容");
            }
            JsonObject announce = new JsonObject();
            announce.addProperty("gid", group.get("id").getAsLong());
            announce.addProperty("content", content);
            announce.addProperty("time", call.data.now());
            call.data.insert("announces", announce);
            return call.ok("公告已发布");
        });
        server.route("group/signins/", call ->
                call.ok(newestFirst(call.data.findAll("signins", "gid", String.valueOf(call.tailId("gid"))))));
        server.route("group/signin/create", call -> {
            JsonObject group = owned(call, call.longParam("gid"));
            if (group == null) {
                return call.fail(1, "只有群主可以发起签到");
            }
            JsonObject signIn = new JsonObject();
            signIn.addProperty("gid", group.get("id").getAsLong());
            signIn.addProperty("timestamp", call.data.now());
            signIn.addProperty("longitude", Double.parseDouble(call.param("longitude")));
            signIn.addProperty("latitude", Double.parseDouble(call.param("latitude")));
            signIn.addProperty("deviceId", call.param("deviceId"));
            call.data.insert("signins", signIn);
            return call.ok("签到已发起");
        });
        server.route("group/signin/absent/", call -> {
            JsonObject signIn = call.data.byId("signins", call.tailId("sid"));
            if (signIn == null) {
                return call.fail(1, "签到不存在");
            }
            JsonArray absent = new JsonArray();
            for (JsonObject member : call.data.findAll("members", "gid", signIn.get("gid").getAsString())) {
                if (signed(call, signIn, member.get("uid").getAsString()) == null) {
                    absent.add(owner(call, member.get("uid").getAsLong()));
                }
            }
            return call.ok(absent);
        });
        server.route("group/signin/info/", call -> {
            JsonObject signIn = call.data.byId("signins", call.tailId("sid"));
            if (signIn == null || signIn.get("gid").getAsLong() != call.longParam("gid")) {
                return call.fail(1, "签到不存在");
            }
            JsonArray signedUsers = new JsonArray();
            for (JsonObject member : call.data.findAll("members", "gid", signIn.get("gid").getAsString())) {
                if (signed(call, signIn, member.get("uid").getAsString()) != null) {
                    signedUsers.add(owner(call, member.get("uid").getAsLong()));
                }
            }
            JsonObject info = new JsonObject();
            info.add("list", signedUsers);
            return call.ok(info);
        });
        server.route("group/members/", call -> {
            JsonArray members = new JsonArray();
            for (JsonObject member : call.data.findAll("members", "gid", String.valueOf(call.tailId("gid")))) {
                members.add(owner(call, member.get("uid").getAsLong()));
            }
            return call.ok(members);
        });
        server.route("group/rank/", call -> {
            String gid = String.valueOf(call.tailId("gid"));
            List<JsonObject> papers = call.data.findAll("papers", "gid", gid);
            JsonArray list = new JsonArray();
            for (JsonObject member : call.data.findAll("members", "gid", gid)) {
                double sum = 0;
                int answered = 0;
                for (JsonObject answer : call.data.findAll("answers", "uid", member.get("uid").getAsString())) {
                    if (answer.has("pid") && papers.contains(call.data.byId("papers", answer.get("pid").getAsLong()))) {
                        answered++;
                        sum += answer.has("score") ? answer.get("score").getAsDouble() : 0;
                    }
                }
                JsonObject item = owner(call, member.get("uid").getAsLong());
                item.addProperty("oriScore", sum);
                item.addProperty("rate", papers.isEmpty() ? 0 : (double) answered / papers.size());
                item.addProperty("score", papers.isEmpty() ? 0 : sum / papers.size());
                list.add(item);
            }
            JsonObject rank = new JsonObject();
            rank.addProperty("paperCount", papers.size());
            rank.add("list", list);
            return call.ok(rank);
        });
        server.route("group/select", call ->
                call.ok(Data.array(call.data.findAll("groups", "ownerId", String.valueOf(call.userId())))));
    }

    /** The group, when the caller owns it. */
    private static JsonObject owned(Call call, long gid) {
        JsonObject group = call.data.byId("groups", gid);
        return group != null && group.has("ownerId") && group.get("ownerId").getAsLong() == call.userId() && call.userId() != 0
                ? group : null;
    }

    private static JsonObject signed(Call call, JsonObject signIn, String uid) {
        for (JsonObject sign : call.data.findAll("signs", "sid", signIn.get("id").getAsString())) {
            if (sign.get("uid").getAsString().equals(uid)) {
                return sign;
            }
        }
        return null;
    }

    /** A user as OwnerModel has it. */
    private static JsonObject owner(Call call, long uid) {
        JsonObject user = call.data.byId("users", uid);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", uid);
        owner.add("nickname", user == null ? null : user.get("nickname"));
        owner.add("avatarUrl", user == null ? null : user.get("avatar"));
        return owner;
    }

    private static JsonArray newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return Data.array(rows);
    }
}
