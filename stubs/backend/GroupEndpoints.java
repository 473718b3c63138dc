// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
// Main screens and groups: the user's groups ("groups" rows with GroupModel's field names plus
// "ownerId"; a user's groups are those owned and those joined through a "members" row {gid, uid}),
// create, modify and lock flip (the owner's alone), and exit, which removes the membership.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class GroupEndpoints {

    static void register(BackendServer server) {
        server.route("group/list", call -> {
            if (call.user() == null) {
                return call.fail(-2, "请重新登录");
            }
            String uid = String.valueOf(call.userId());
            JsonArray groups = new JsonArray();
            for (JsonObject group : call.data.table("groups")) {
                if (uid.equals(group.get("ownerId").getAsString()) || membership(call, group.get("id").getAsLong()) != null) {
                    JsonObject row = group.deepCopy();
                    row.addProperty("paperCount", call.data.findAll("papers", "gid", group.get("id").getAsString()).size());
                    row.addProperty("announceCount", call.data.findAll("announces", "gid", group.get("id").getAsString()).size());
                    groups.add(row);
                }
            }
            return call.ok(groups);
        });
        server.route("group/create", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return call.fail(-2, "请重新登录");
            }
            if (empty(call.param("name"))) {
                return call.fail(1, "请填写群组名称");
            }
            JsonObject group = new JsonObject();
            fill(call, group);
            group.addProperty("lockStatus", 0);
            group.addProperty("paperCount", 0);
            group.addProperty("announceCount", 0);
            JsonObject owner = new JsonObject();
            owner.add("id", user.get("id"));
            owner.add("nickname", user.get("nickname"));
            owner.add("avatarUrl", user.get("avatar"));
            group.add("owner", owner);
            group.add("ownerId", user.get("id"));
            call.data.insert("groups", group);
            return call.ok(group.get("id").getAsString());
        });
        server.route("group/modify", call -> {
            JsonObject group = owned(call);
            if (group == null) {
                return call.fail(1, "只有群主可以修改群组");
            }
            if (empty(call.param("name"))) {
                return call.fail(1, "请填写群组名称");
            }
            fill(call, group);
            return call.ok("修改成功");
        });
        server.route("group/lock", call -> {
            JsonObject group = owned(call);
            if (group == null) {
                return call.fail(1, "只有群主可以锁定群组");
            }
            int locked = group.get("lockStatus").getAsInt() == 0 ? 1 : 0;
            group.addProperty("lockStatus", locked);
            return call.ok(locked == 1 ? "群组已锁定" : "群组已解锁");
        });
        server.route("group/exit", call -> {
            JsonObject member = membership(call, call.longParam("gid"));
            if (member == null) {
                return call.fail(1, "你不是该群组的成员");
            }
            call.data.table("members").remove(member);
            return call.ok("已退出群组");
        });
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static void fill(Call call, JsonObject group) {
        for (String field : new String[]{"name", "school", "grade", "intro"}) {
            group.addProperty(field, call.param(field) == null ? "" : call.param(field).trim());
        }
    }

    /** The group of the "gid" parameter, when the caller owns it. */
    private static JsonObject owned(Call call) {
        JsonObject group = call.data.byId("groups", call.longParam("gid"));
        return group != null && call.userId() != 0 && group.get("ownerId").getAsLong() == call.userId() ? group : null;
    }

    /** The caller's "members" row of the group, or null. */
    private static JsonObject membership(Call call, long gid) {
        for (JsonObject member : call.data.findAll("members", "gid", String.valueOf(gid))) {
            if (member.get("uid").getAsLong() == call.userId() && call.userId() != 0) {
                return member;
            }
        }
        return null;
    }
}
