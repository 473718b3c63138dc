// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
// Account: login, registration with a code sent to the phone, forgotten and changed passwords,
// the logged-in user's info, logout. The codes sent are kept in the "codes" table (phone, code)
// and printed, since no text message can be sent.
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

class AccountEndpoints {

    static void register(BackendServer server) {
        server.route("user/login", call -> {
            JsonObject user = call.data.find("users", "phone", call.param("pn"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                return call.fail(-1, "账号或密码错误");
            }
            JsonObject reply = call.ok(newToken(call.data, user));
            reply.addProperty("userId", user.get("id").getAsLong());
            return reply;
        });
        server.route("user/code", call -> {
            if (call.data.find("users", "phone", call.param("pn")) != null) {
                return call.fail(-1, "该手机号已注册");
            }
            return call.ok(sendCode(call.data, call.param("pn")));
        });
        server.route("user/forgot", call -> {
            if (call.data.find("users", "phone", call.param("pn")) == null) {
                return call.fail(-1, "该手机号未注册");
            }
            return call.ok(sendCode(call.data, call.param("pn")));
        });
        // The body is the new user's info (UserInfoModel fields), the code is in the query.
        server.route("user/register", call -> {
            JsonObject user = call.json();
            String phone = user.get("phone").getAsString();
            if (call.data.find("users", "phone", phone) != null) {
                return call.fail(-1, "该手机号已注册");
            }
            if (!takeCode(call.data, phone, call.param("code"))) {
                return call.fail(-1, "验证码错误");
            }
            call.data.insert("users", user);
            JsonObject reply = call.ok(newToken(call.data, user));
            reply.addProperty("userId", user.get("id").getAsLong());
            return reply;
        });
        server.route("user/password/reset", call -> {
            JsonObject user = call.data.find("users", "phone", call.param("pn"));
            if (user == null || !takeCode(call.data, call.param("pn"), call.param("code"))) {
                return call.fail(-1, "验证码错误");
            }
            user.addProperty("password", call.param("password"));
            // Every session of the account ends.
            call.data.tokens.values().removeIf(id -> id == user.get("id").getAsLong());
            return call.ok("密码已重置");
        });
        // The old token is swapped for the new one that the reply carries.
        server.route("user/password/change", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return call.fail(-2, "请重新登录");
            }
            if (!user.get("password").getAsString().equals(call.param("oldPassword"))) {
                return call.fail(-1, "原密码错误");
            }
            user.addProperty("password", call.param("newPassword"));
            JsonObject reply = call.ok(newToken(call.data, user));
            call.data.tokens.remove(call.token);
            return reply;
        });
        server.route("user/info", call -> {
            JsonObject user = call.user();
            if (user == null) {
                // no message in data: the info listeners parse data as a user
                return call.fail(-2, null);
            }
            TaskEndpoints.inviteCode(user);
            JsonObject info = user.deepCopy();
            info.remove("password");
            return call.ok(info);
        });
        server.route("user/logout", call -> {
            call.data.tokens.remove(call.token);
            return call.ok("");
        });
    }

    private static String newToken(Data data, JsonObject user) {
        String token = UUID.randomUUID().toString();
        data.tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    /** Keeps a new code for the phone in place of any earlier one. */
    private static String sendCode(Data data, String phone) {
        data.table("codes").removeIf(row -> row.get("phone").getAsString().equals(phone));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        data.table("codes").add(row);
        System.out.println("stand-in text message to " + phone + ": code " + row.get("code").getAsString());
        return "验证码已发送";
    }

    /** True, and the code used up, when it is the one kept for the phone. */
    private static boolean takeCode(Data data, String phone, String code) {
        return data.table("codes").removeIf(row -> row.get("phone").getAsString().equals(phone)
                && row.get("code").getAsString().equals(code));
    }
}
