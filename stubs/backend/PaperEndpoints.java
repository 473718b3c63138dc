// Stand-in backend: paper authoring. Course info from the "courses" table (seed-papers.json: a
// course with its items), binding a course to a group, the question bank ("questions", seeded:
// the app's ExercisesModel fields plus courseId and itemId), reports of faulty questions, and the
// papers a group owner creates, copies and sets (the shared "papers" table: PaperModel fields plus
// gid and questionIds). Times are server seconds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PaperEndpoints {

    static void register(BackendServer server) {
        server.route("course/info/", call -> {
            JsonObject course = call.data.byId("courses", call.tailId("cid"));
            if (course == null) {
                return call.fail(1, "课程不存在");
            }
            JsonObject subject = new JsonObject();
            subject.add("id", course.get("id"));
            subject.add("courseName", course.get("courseName"));
            JsonObject info = new JsonObject();
            info.add("id", course.get("id"));
            info.add("title", course.get("courseName"));
            info.add("subject", subject);
            JsonArray items = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.add("subject", subject);
                items.add(item);
            }
            info.add("items", items);
            return call.ok(info);
        });
        server.route("course/bind", call -> {
            JsonObject group = owned(call, call.longParam("gid"));
            JsonObject course = call.data.byId("courses", call.longParam("cid"));
            if (group == null || course == null) {
                return call.fail(1, "只能为自己的班级选择课程");
            }
            JsonObject bound = new JsonObject();
            bound.add("id", course.get("id"));
            bound.add("courseName", course.get("courseName"));
            group.add("course", bound);
            return call.ok("课程已设置");
        });
        server.route("question/ids", call -> {
            List<JsonObject> found = questions(call, new ArrayList<String>());
            int count = (int) call.longParam("count");
            if (found.size() < count) {
                return call.fail(1, "题库中的题目不足");
            }
            JsonArray ids = new JsonArray();
            found.subList(0, count).forEach(question -> ids.add(question.get("id")));
            JsonObject reply = new JsonObject();
            reply.add("ids", ids);
            return call.ok(reply);
        });
        server.route("question/list", call -> {
            String exclude = call.param("exclude");
            List<JsonObject> found = questions(call, exclude == null ? new ArrayList<String>() : Arrays.asList(exclude.split(",")));
            int size = (int) call.longParam("size");
            int from = Math.min(found.size(), ((int) call.longParam("page") - 1) * size);
            return call.ok(Data.array(found.subList(from, Math.min(found.size(), from + size))));
        });
        server.route("question/get", call -> {
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (String id : call.param("ids").split(",")) {
                JsonObject question = id.trim().matches("\\d+") ? call.data.byId("questions", Long.parseLong(id.trim())) : null;
                if (question == null) {
                    return call.fail(1, "题目不存在");
                }
                found.add(question);
            }
            return call.ok(Data.array(found));
        });
        server.route("question/report", call -> {
            if (call.userId() == 0 || call.data.byId("questions", call.longParam("qid")) == null) {
                return call.fail(1, "题目不存在");
            }
            JsonObject report = new JsonObject();
            report.addProperty("qid", call.longParam("qid"));
            report.addProperty("uid", call.userId());
            report.addProperty("time", call.data.now());
            call.data.insert("reports", report);
            return call.ok("上报成功");
        });
        server.route("paper/create/", call -> call.tail.isEmpty() ? create(call) : editDeadline(call));
        server.route("paper/copy/", call -> {
            JsonObject paper = ownedPaper(call);
            JsonObject group = owned(call, call.longParam("gid"));
            if (paper == null || group == null) {
                return call.fail(1, "只能在自己的班级之间复制作业");
            }
            if (paper.get("gid").getAsLong() == group.get("id").getAsLong()) {
                return call.fail(1, "不能复制到作业所在的班级");
            }
            String title = call.param("title");
            return store(call, group, title == null || title.isEmpty() ? paper.get("title").getAsString() : title,
                    paper.get("type").getAsInt(), paper.getAsJsonArray("questionIds").deepCopy(), "作业已复制");
        });
        server.route("paper/date/", call -> {
            JsonObject paper = ownedPaper(call);
            long start = call.longParam("startTime");
            long end = call.longParam("endTime");
            if (paper == null) {
                return call.fail(1, "作业不存在");
            }
            if (end <= start || end <= call.data.now()) {
                return call.fail(1, "结束时间须晚于开始时间和当前时间");
            }
            paper.addProperty("startTime", start);
            setDeadline(paper, end);
            return call.ok("时间已修改");
        });
        server.route("paper/toggle/", call -> {
            JsonObject paper = ownedPaper(call);
            if (paper == null) {
                return call.fail(1, "作业不存在");
            }
            int allowLate = paper.has("allowLate") && paper.get("allowLate").getAsInt() != 0 ? 0 : 1;
            paper.addProperty("allowLate", allowLate);
            return call.ok(allowLate == 1 ? "已允许迟交" : "已不允许迟交");
        });
        server.route("paper/complete/", call -> endNow(call, "submitDeadline", "已结束提交", "提交已截止"));
        server.route("paper/submit/", call -> endNow(call, "answerTime", "答案已公布", "答案已公布过了"));
    }

    /** A new paper of the group: title, type, questionIds and the deadline "time". */
    private static JsonObject create(Call call) {
        JsonObject group = owned(call, call.longParam("gid"));
        if (group == null) {
            return call.fail(1, "只能在自己的班级布置作业");
        }
        String title = call.param("title");
        if (title == null || title.isEmpty()) {
            return call.fail(1, "请填写作业名称");
        }
        JsonArray ids = new JsonArray();
        String questionIds = call.param("questionIds");
        for (String id : questionIds == null || questionIds.isEmpty() ? new String[0] : questionIds.split(",")) {
            if (call.data.byId("questions", Long.parseLong(id)) == null) {
                return call.fail(1, "题目不存在");
            }
            ids.add(Long.parseLong(id));
        }
        if (ids.isEmpty()) {
            return call.fail(1, "请至少选择一道题");
        }
        return store(call, group, title, (int) call.longParam("type"), ids, null);
    }

    private static JsonObject store(Call call, JsonObject group, String title, int type, JsonArray ids, String message) {
        long time = call.longParam("time");
        if (time <= call.data.now()) {
            return call.fail(1, "截止时间须晚于当前时间");
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("title", title);
        paper.addProperty("type", type);
        paper.addProperty("startTime", call.data.now());
        paper.addProperty("allowLate", 0);
        paper.add("gid", group.get("id"));
        paper.add("questionIds", ids);
        setDeadline(paper, time);
        call.data.insert("papers", paper);
        return call.ok(message == null ? paper.get("id").getAsString() : message);
    }

    /** The end of the submissions; a subjective paper's peer review takes a day more. */
    private static void setDeadline(JsonObject paper, long end) {
        long comment = paper.get("type").getAsInt() == 20 ? end + 86400 : end;
        paper.addProperty("submitDeadline", end);
        paper.addProperty("commentDeadline", comment);
        paper.addProperty("answerTime", comment);
    }

    /** PAPER_CREATE + id: the new deadline "time", of the peer review for type "20". */
    private static JsonObject editDeadline(Call call) {
        JsonObject paper = ownedPaper(call);
        long time = call.longParam("time");
        if (paper == null) {
            return call.fail(1, "作业不存在");
        }
        if (time <= call.data.now()) {
            return call.fail(1, "截止时间须晚于当前时间");
        }
        if ("20".equals(call.param("type"))) {
            paper.addProperty("commentDeadline", time);
            paper.addProperty("answerTime", time);
        } else {
            setDeadline(paper, time);
        }
        return call.ok("截止时间已修改");
    }

    private static JsonObject endNow(Call call, String field, String done, String already) {
        JsonObject paper = ownedPaper(call);
        if (paper == null) {
            return call.fail(1, "作业不存在");
        }
        if (paper.get(field).getAsLong() <= call.data.now()) {
            return call.fail(1, already);
        }
        paper.addProperty(field, call.data.now());
        return call.ok(done);
    }

    /** The bank's questions of course "cid", item "iid" (when given) and "type", but the excluded. */
    private static List<JsonObject> questions(Call call, List<String> exclude) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject question : call.data.findAll("questions", "courseId", call.param("cid"))) {
            if ((call.param("iid") == null || question.get("itemId").getAsString().equals(call.param("iid")))
                    && question.get("type").getAsString().equals(call.param("type"))
                    && !exclude.contains(question.get("id").getAsString())) {
                found.add(question);
            }
        }
        return found;
    }

    /** The group, when the caller owns it. */
    private static JsonObject owned(Call call, long gid) {
        JsonObject group = call.data.byId("groups", gid);
        return group != null && call.userId() != 0 && group.has("ownerId")
                && group.get("ownerId").getAsLong() == call.userId() ? group : null;
    }

    /** The paper of the path's id, when the caller owns its group. */
    private static JsonObject ownedPaper(Call call) {
        JsonObject paper = call.data.byId("papers", call.tailId("pid"));
        return paper != null && owned(call, paper.get("gid").getAsLong()) != null ? paper : null;
    }
}
