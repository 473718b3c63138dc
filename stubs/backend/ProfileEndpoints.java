// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
// Profile and teacher authentication: profile updates, uploaded images, the email code and the
// photo application, and the school and course pickers (schools from seed-profile.json, courses
// from the "courses" table of seed-papers.json).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

class ProfileEndpoints {

    /** The profile fields a user may change by an update. */
    private static final String[] EDITABLE = {"nickname", "avatar", "gender", "groupName", "groupRank", "rank", "school"};
    private static final int PAGE_SIZE = 30;
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        server.route("user/update", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return call.fail(-2, "请重新登录");
            }
            JsonObject sent = call.json();
            for (String field : EDITABLE) {
                if (sent.has(field) && !sent.get(field).isJsonNull()) {
                    user.add(field, sent.get(field));
                }
            }
            return call.ok(call.token);
        });

        // The image is the raw body; it is kept and served back at the url answered.
        server.route("upload/image", call -> {
            if (call.user() == null) {
                return call.fail(-2, "请重新登录");
            }
            if (call.body.length == 0) {
                return call.fail(-1, "文件为空");
            }
            JsonObject file = new JsonObject();
            file.addProperty("uid", call.userId());
            file.addProperty("content", Base64.getEncoder().encodeToString(call.body));
            call.data.insert("files", file);
            return call.ok(call.server.getBaseUrl() + "upload/file/" + file.get("id").getAsLong());
        });

        server.route("upload/file/", call -> {
            JsonObject file = call.data.byId("files", call.tailId("id"));
            return file == null ? call.fail(-1, "文件不存在") : Base64.getDecoder().decode(file.get("content").getAsString());
        });

        // Step 1: the email to authenticate with; a code is sent to it.
        server.route("user/auth/email", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return call.fail(-2, "请重新登录");
            }
            String email = call.param("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return call.fail(-1, "邮箱格式不正确");
            }
            JsonObject owner = call.data.find("users", "email", email);
            if (owner != null && owner != user) {
                return call.fail(-1, "该邮箱已被其他用户认证");
            }
            sendCode(call, email);
            return call.ok("");
        });

        server.route("user/auth/email/send", call -> {
            if (call.user() == null) {
                return call.fail(-2, "请重新登录");
            }
            String email = call.param("email");
            if (lastCode(call, email) == null) {
                return call.fail(-1, "请先提交邮箱");
            }
            sendCode(call, email);
            return call.ok("");
        });

        server.route("user/auth/email/verify", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return call.fail(-2, "请重新登录");
            }
            String email = call.param("email");
            JsonObject sent = lastCode(call, email);
            if (sent == null || !sent.get("code").getAsString().equals(call.param("code"))) {
                return call.fail(-1, "验证码错误");
            }
            user.addProperty("email", email);
            call.data.table("emailCodes").removeAll(call.data.findAll("emailCodes", "uid", call.userId() + ""));
            return call.ok("");
        });

        // Step 3: the application, with the verified email and the uploaded photo.
        server.route("user/auth/photo", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return call.fail(-2, "请重新登录");
            }
            String email = call.param("email");
            String imageUrl = call.param("imageUrl");
            if (imageUrl == null || imageUrl.isEmpty()) {
                return call.fail(-1, "请先上传认证照片");
            }
            if (email == null || !user.has("email") || !email.equals(user.get("email").getAsString())) {
                return call.fail(-1, "请先完成邮箱验证");
            }
            JsonObject application = new JsonObject();
            application.addProperty("uid", call.userId());
            application.addProperty("email", email);
            application.addProperty("imageUrl", imageUrl);
            application.addProperty("status", 0);
            call.data.insert("authApplications", application);
            return call.ok("");
        });

        server.route("school/search", call -> call.ok(Data.array(search(call, "schools", "name"))));

        server.route("course/select", call -> {
            List<JsonObject> found = search(call, "courses", "courseName");
            int page = Math.max(1, (int) call.longParam("page"));
            int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
            return call.ok(Data.array(found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
        });

        // A course missing from the list, by name, with a photo's url if one was uploaded.
        server.route("course/apply", call -> {
            if (call.user() == null) {
                return call.fail(-2, "请重新登录");
            }
            String courseName = call.param("courseName");
            if (courseName == null || courseName.trim().isEmpty()) {
                return call.fail(-1, "请输入课程名称");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("uid", call.userId());
            apply.addProperty("courseName", courseName.trim());
            apply.addProperty("imageUrl", call.param("imageUrl"));
            call.data.insert("courseApplies", apply);
            return call.ok("");
        });
    }

    /** Keeps a new six-digit code for the user and email: the mail that would carry it. */
    private static void sendCode(Call call, String email) {
        JsonObject code = new JsonObject();
        code.addProperty("uid", call.userId());
        code.addProperty("email", email);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        code.addProperty("time", call.data.now());
        call.data.insert("emailCodes", code);
    }

    /** The last code sent to the user for this email, or null. */
    private static JsonObject lastCode(Call call, String email) {
        JsonObject last = null;
        for (JsonObject code : call.data.findAll("emailCodes", "uid", call.userId() + "")) {
            if (code.get("email").getAsString().equals(email)) {
                last = code;
            }
        }
        return last;
    }

    /** The rows of a table whose field contains the "key" parameter (all without one). */
    private static List<JsonObject> search(Call call, String table, String field) {
        String key = call.param("key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : call.data.table(table)) {
            if (key == null || row.get(field).getAsString().contains(key)) {
                found.add(row);
            }
        }
        return found;
    }
}
