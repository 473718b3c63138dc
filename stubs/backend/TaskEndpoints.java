// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
// Tasks (seed-tasks.json) are done when the user owns a row of the task's goal ("table.field"
// holding the user's id). Rewards ("rewards": taskId, uid, status 0 taken / 10 done / 20 claimed)
// are paid once into the balance ("amounts": uid, amount); withdrawals ("withdrawals") are
// recorded and taken from it. Binding an invite code sets the invitee's "inviterId".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

class TaskEndpoints {

    static void register(BackendServer server) {
        server.route("task/list", call -> {
            JsonObject user = user(call);
            inviteCode(user);
            JsonArray list = new JsonArray();
            for (JsonObject task : call.data.table("tasks")) {
                JsonObject item = new JsonObject();
                item.add("task", task);
                item.add("reward", reward(call.data, user, task));
                list.add(item);
            }
            return call.ok(list);
        });
        server.route("task/take", call -> {
            JsonObject user = user(call);
            JsonObject task = call.data.byId("tasks", call.longParam("taskId"));
            if (task == null) {
                return call.fail(1, "任务不存在");
            }
            if (reward(call.data, user, task) != null) {
                return call.fail(1, "这个任务已经领取过了");
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("taskId", task.get("id").getAsLong());
            reward.addProperty("uid", user.get("id").getAsLong());
            reward.addProperty("status", 0);
            call.data.insert("rewards", reward);
            return call.ok("任务领取成功");
        });
        // The app reads the answer's data as the balance, so a refused claim carries it too.
        server.route("task/reward", call -> {
            JsonObject user = user(call);
            JsonObject amount = amount(call.data, user);
            JsonObject reward = call.data.byId("rewards", call.longParam("id"));
            if (reward == null || reward.get("uid").getAsLong() != user.get("id").getAsLong()) {
                return refuse(call, amount);
            }
            JsonObject task = call.data.byId("tasks", reward.get("taskId").getAsLong());
            if (reward(call.data, user, task).get("status").getAsInt() != 10) {
                return refuse(call, amount);
            }
            reward.addProperty("status", 20);
            amount.addProperty("amount", cents(amount.get("amount").getAsDouble() + task.get("price").getAsDouble()));
            return call.ok(amount);
        });
        server.route("task/amount", call -> call.ok(amount(call.data, user(call))));
        server.route("task/withdraw", call -> {
            JsonObject user = user(call);
            JsonObject amount = amount(call.data, user);
            if (!sign(call.token, call.param("timestamp")).equals(call.param("sign"))) {
                return call.fail(-1, "签名错误");
            }
            String account = call.param("account");
            double money = call.param("amount") == null ? 0 : Double.parseDouble(call.param("amount"));
            if (account == null || account.isEmpty()) {
                return call.fail(-1, "请输入账号");
            }
            if (money <= 0 || money > amount.get("amount").getAsDouble()) {
                return call.fail(-1, "余额不足");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("uid", user.get("id").getAsLong());
            withdrawal.addProperty("type", call.param("type"));
            withdrawal.addProperty("account", account);
            withdrawal.addProperty("amount", money);
            withdrawal.addProperty("time", call.data.now());
            call.data.insert("withdrawals", withdrawal);
            amount.addProperty("amount", cents(amount.get("amount").getAsDouble() - money));
            return call.ok(amount);
        });
        server.route("invite/bind", call -> {
            JsonObject user = user(call);
            if (user.has("inviterId")) {
                return call.fail(1, "已经绑定过邀请码了");
            }
            String code = call.param("code");
            for (JsonObject inviter : call.data.table("users")) {
                if (inviter != user && inviteCode(inviter).equalsIgnoreCase(code)) {
                    user.addProperty("inviterId", inviter.get("id").getAsLong());
                    return call.ok(amount(call.data, user));
                }
            }
            return call.fail(1, "邀请码不存在");
        });
        server.route("invite/list", call -> {
            JsonObject user = user(call);
            int page = (int) Math.max(1, call.longParam("page"));
            int size = call.param("size") == null ? 30 : (int) call.longParam("size");
            List<JsonObject> invitees = call.data.findAll("users", "inviterId", user.get("id").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject invitee : invitees.subList(Math.min(invitees.size(), (page - 1) * size), Math.min(invitees.size(), page * size))) {
                JsonObject item = new JsonObject();
                item.add("id", invitee.get("id"));
                item.add("nickname", invitee.get("nickname"));
                item.add("avatar", invitee.get("avatar"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return call.ok(data);
        });
    }

    private static JsonObject user(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            throw new IllegalStateException("not signed in");
        }
        return user;
    }

    /** The user's invite code, given on first need. */
    static String inviteCode(JsonObject user) {
        if (!user.has("inviteCode") || user.get("inviteCode").isJsonNull()) {
            user.addProperty("inviteCode", String.valueOf(100000 + user.get("id").getAsLong()));
        }
        return user.get("inviteCode").getAsString();
    }

    /** The user's reward of the task, or null; a taken task whose goal is met becomes done. */
    private static JsonObject reward(Data data, JsonObject user, JsonObject task) {
        String uid = user.get("id").getAsString();
        for (JsonObject reward : data.findAll("rewards", "uid", uid)) {
            if (reward.get("taskId").getAsLong() == task.get("id").getAsLong()) {
                String[] goal = task.get("goal").getAsString().split("\\.");
                if (reward.get("status").getAsInt() == 0 && data.find(goal[0], goal[1], uid) != null) {
                    reward.addProperty("status", 10);
                }
                return reward;
            }
        }
        return null;
    }

    private static JsonObject amount(Data data, JsonObject user) {
        JsonObject amount = data.find("amounts", "uid", user.get("id").getAsString());
        if (amount == null) {
            amount = new JsonObject();
            amount.addProperty("uid", user.get("id").getAsLong());
            amount.addProperty("amount", 0.0);
            data.table("amounts").add(amount);
        }
        return amount;
    }

    private static JsonObject refuse(Call call, JsonObject amount) {
        JsonObject reply = call.ok(amount);
        reply.addProperty("code", 1);
        return reply;
    }

    private static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** The app's UrlBuilder sign: MD5 of the token and the timestamp. */
    private static String sign(String token, String timestamp) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest((token + timestamp).getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
