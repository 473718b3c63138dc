// Stand-in backend: the endpoints of one area of the app, over the in-memory Data.
// Answering and review: answer sheets per paper and user (table "answers": pid, uid, nickname,
// type, questionList of {id, answer: {id, content}}, images, and the score, total, status and
// isMarked worked out from them), evaluations per sheet, question and evaluator ("evaluations":
// aid, uid, qid, score) and reported problems ("appeals"). The sheet of the paper's teacher (the
// owner of its group) is the key that objective answers are checked against.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AnswerEndpoints {

    /** Points of one question. */
    private static final int POINTS = 10;

    static void register(BackendServer server) {
        server.route("answers/paper/", call -> {
            JsonObject paper = call.data.byId("papers", call.tailId("pid"));
            if (paper == null) {
                return call.fail(1, "作业不存在");
            }
            long owner = ownerOf(call, paper);
            JsonArray list = new JsonArray();
            for (JsonObject sheet : call.data.findAll("answers", "pid", id(paper))) {
                if (sheet.get("uid").getAsLong() != owner) {
                    list.add(sheet);
                }
            }
            // a member who has not answered finds his own, unwritten sheet first
            if (call.userId() != owner && sheetOf(call, paper, call.userId()) == null) {
                JsonArray withOwn = new JsonArray();
                withOwn.add(JsonNull.INSTANCE);
                withOwn.addAll(list);
                list = withOwn;
            }
            return call.ok(list);
        });
        server.route("answers/unsubmit", call -> {
            JsonArray papers = new JsonArray();
            for (JsonObject paper : memberPapers(call)) {
                if (sheetOf(call, paper, call.userId()) == null) {
                    papers.add(paper);
                }
            }
            return call.ok(papers);
        });
        server.route("answers/uneva", call -> {
            JsonArray papers = new JsonArray();
            for (JsonObject paper : memberPapers(call)) {
                long owner = ownerOf(call, paper);
                for (JsonObject sheet : call.data.findAll("answers", "pid", id(paper))) {
                    long uid = sheet.get("uid").getAsLong();
                    if (uid != owner && uid != call.userId() && evaluations(call, sheet, call.userId()).isEmpty()) {
                        papers.add(paper);
                        break;
                    }
                }
            }
            return call.ok(papers);
        });
        server.route("answers/paper-detail/", call -> {
            JsonObject paper = call.data.byId("papers", call.tailId("pid"));
            if (paper == null) {
                return call.fail(1, "作业不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("id", paper.get("id"));
            detail.add("title", paper.get("title"));
            detail.add("questionIds", questionIds(paper));
            JsonArray contents = new JsonArray();
            for (JsonElement qid : questionIds(paper)) {
                JsonObject question = call.data.byId("questions", qid.getAsLong());
                contents.add(question == null ? "" : question.get("content").getAsString());
            }
            detail.add("questionContents", contents);
            return call.ok(detail);
        });
        server.route("answers/detail/", call -> sheetReply(call, call.data.byId("answers", call.tailId("aid"))));
        server.route("answers/review/", call -> sheetReply(call, reviewed(call)));
        server.route("answers/review-paper/", call -> {
            JsonObject paper = call.data.byId("papers", call.tailId("pid"));
            return paper == null ? call.fail(1, "作业不存在") : call.ok(paper);
        });
        server.route("answers/record/", call -> {
            JsonObject sheet = reviewed(call);
            if (sheet == null) {
                return call.fail(1, "尚未提交答卷");
            }
            Set<String> evaluators = new HashSet<>();
            for (JsonObject evaluation : call.data.findAll("evaluations", "aid", id(sheet))) {
                evaluators.add(evaluation.get("uid").getAsString());
            }
            JsonObject record = new JsonObject();
            record.addProperty("evaCount", evaluators.size());
            record.add("score", sheet.get("score"));
            record.add("total", sheet.get("total"));
            return call.ok(record);
        });
        server.route("answers/submit", call -> {
            JsonObject paper = call.data.byId("papers", call.longParam("pid"));
            if (paper == null) {
                return call.fail(1, "作业不存在");
            }
            long owner = ownerOf(call, paper);
            boolean late = paper.has("submitDeadline") && call.data.now() > paper.get("submitDeadline").getAsLong()
                    && !(paper.has("allowLate") && paper.get("allowLate").getAsInt() == 1);
            if (call.userId() != owner && late) {
                return call.fail(1, "已过提交截止时间，不能再提交");
            }
            JsonObject answers = JsonParser.parseString(call.param("answers")).getAsJsonObject();
            JsonArray questionList = new JsonArray();
            for (JsonElement qid : questionIds(paper)) {
                JsonObject question = new JsonObject();
                question.add("id", qid);
                if (answers.has(qid.getAsString())) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("id", call.data.nextId());
                    answer.add("content", answers.get(qid.getAsString()));
                    question.add("answer", answer);
                }
                questionList.add(question);
            }
            JsonObject sheet = sheetOf(call, paper, call.userId());
            if (sheet == null) {
                sheet = new JsonObject();
                sheet.add("pid", paper.get("id"));
                sheet.addProperty("uid", call.userId());
                sheet.add("nickname", call.user().get("nickname"));
                sheet.add("type", paper.get("type"));
                call.data.insert("answers", sheet);
            }
            sheet.add("questionList", questionList);
            sheet.add("images", JsonParser.parseString(call.param("images")));
            sheet.addProperty("submitTime", call.data.now());
            // a new key rescores every sheet of the paper
            for (JsonObject each : call.data.findAll("answers", "pid", id(paper))) {
                rescore(call, paper, each);
            }
            return call.ok("提交成功");
        });
        server.route("answers/eva", call -> {
            JsonObject sheet = call.data.byId("answers", call.longParam("aid"));
            if (sheet == null) {
                return call.fail(1, "答卷不存在");
            }
            if (sheet.get("uid").getAsLong() == call.userId()) {
                return call.fail(1, "不能评价自己的答卷");
            }
            for (Map.Entry<String, JsonElement> mark : JsonParser.parseString(call.param("marks")).getAsJsonObject().entrySet()) {
                call.data.table("evaluations").removeIf(e -> e.get("aid").getAsString().equals(id(sheet))
                        && e.get("uid").getAsLong() == call.userId() && e.get("qid").getAsString().equals(mark.getKey()));
                JsonObject evaluation = new JsonObject();
                evaluation.add("aid", sheet.get("id"));
                evaluation.addProperty("uid", call.userId());
                evaluation.addProperty("qid", Long.parseLong(mark.getKey()));
                evaluation.addProperty("score", mark.getValue().getAsInt());
                call.data.insert("evaluations", evaluation);
            }
            rescore(call, call.data.byId("papers", sheet.get("pid").getAsLong()), sheet);
            return call.ok("评价成功");
        });
        server.route("answers/report", call -> {
            JsonObject appeal = new JsonObject();
            appeal.addProperty("uid", call.userId());
            appeal.addProperty("pid", call.longParam("pid"));
            appeal.addProperty("aid", call.longParam("aid"));
            appeal.addProperty("qid", call.longParam("qid"));
            appeal.addProperty("content", call.param("content"));
            appeal.addProperty("createTime", call.data.now());
            call.data.insert("appeals", appeal);
            return call.ok("上报成功");
        });
        server.route("answers/appeals", call -> {
            JsonArray appeals = new JsonArray();
            for (JsonObject appeal : call.data.findAll("appeals", "uid", String.valueOf(call.userId()))) {
                if (call.param("pid") == null || appeal.get("pid").getAsString().equals(call.param("pid"))) {
                    appeals.add(appeal);
                }
            }
            return call.ok(appeals);
        });
    }

    private static String id(JsonObject row) {
        return row.get("id").getAsString();
    }

    private static long ownerOf(Call call, JsonObject paper) {
        JsonObject group = paper.has("gid") ? call.data.byId("groups", paper.get("gid").getAsLong()) : null;
        return group == null || !group.has("ownerId") ? 0 : group.get("ownerId").getAsLong();
    }

    private static JsonArray questionIds(JsonObject paper) {
        return paper.has("questionIds") ? paper.getAsJsonArray("questionIds") : new JsonArray();
    }

    private static JsonObject sheetOf(Call call, JsonObject paper, long uid) {
        for (JsonObject sheet : call.data.findAll("answers", "pid", id(paper))) {
            if (sheet.get("uid").getAsLong() == uid) {
                return sheet;
            }
        }
        return null;
    }

    /** The papers of the groups the caller is a member of. */
    private static List<JsonObject> memberPapers(Call call) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject member : call.data.findAll("members", "uid", String.valueOf(call.userId()))) {
            papers.addAll(call.data.findAll("papers", "gid", member.get("gid").getAsString()));
        }
        return papers;
    }

    private static List<JsonObject> evaluations(Call call, JsonObject sheet, long uid) {
        List<JsonObject> found = call.data.findAll("evaluations", "aid", id(sheet));
        found.removeIf(e -> e.get("uid").getAsLong() != uid);
        return found;
    }

    /** The sheet of the path's id, else the caller's own sheet of the paper "pid". */
    private static JsonObject reviewed(Call call) {
        long aid = call.tailId("aid");
        if (aid != 0) {
            return call.data.byId("answers", aid);
        }
        JsonObject paper = call.data.byId("papers", call.longParam("pid"));
        return paper == null ? null : sheetOf(call, paper, call.userId());
    }

    /** The sheet with each answer's score, as AnswerDetailModel reads it. */
    private static JsonObject sheetReply(Call call, JsonObject sheet) {
        if (sheet == null) {
            return call.fail(1, "尚未提交答卷");
        }
        JsonObject detail = sheet.deepCopy();
        JsonObject paper = call.data.byId("papers", sheet.get("pid").getAsLong());
        for (JsonElement question : detail.getAsJsonArray("questionList")) {
            Integer points = points(call, paper, sheet, question.getAsJsonObject());
            if (points != null && question.getAsJsonObject().has("answer")) {
                question.getAsJsonObject().getAsJsonObject("answer").addProperty("score", points);
            }
        }
        return call.ok(detail);
    }

    /**
     * A question's points: the teacher's mark, else the evaluators' average, else, on an objective
     * paper, whether the answer matches the teacher's key; null while none of these is there.
     */
    private static Integer points(Call call, JsonObject paper, JsonObject sheet, JsonObject question) {
        long owner = ownerOf(call, paper);
        String qid = question.get("id").getAsString();
        int sum = 0;
        int count = 0;
        for (JsonObject evaluation : call.data.findAll("evaluations", "aid", id(sheet))) {
            if (evaluation.get("qid").getAsString().equals(qid)) {
                if (evaluation.get("uid").getAsLong() == owner) {
                    return evaluation.get("score").getAsInt();
                }
                sum += evaluation.get("score").getAsInt();
                count++;
            }
        }
        if (count > 0) {
            return Math.round((float) sum / count);
        }
        JsonObject key = sheetOf(call, paper, owner);
        String keyAnswer = key == null ? null : content(key, qid);
        if (paper.get("type").getAsInt() == 10 && keyAnswer != null) {
            String answer = content(sheet, qid);
            return answer != null && answer.trim().equalsIgnoreCase(keyAnswer.trim()) ? POINTS : 0;
        }
        return null;
    }

    private static String content(JsonObject sheet, String qid) {
        for (JsonElement question : sheet.getAsJsonArray("questionList")) {
            JsonObject q = question.getAsJsonObject();
            if (q.get("id").getAsString().equals(qid) && q.has("answer")) {
                return q.getAsJsonObject("answer").get("content").getAsString();
            }
        }
        return null;
    }

    /** Works the sheet's score, total, marked flag and status out of its answers and evaluations. */
    private static void rescore(Call call, JsonObject paper, JsonObject sheet) {
        int score = 0;
        JsonArray questions = sheet.getAsJsonArray("questionList");
        for (JsonElement question : questions) {
            Integer points = points(call, paper, sheet, question.getAsJsonObject());
            score += points == null ? 0 : points;
        }
        List<JsonObject> evaluations = call.data.findAll("evaluations", "aid", id(sheet));
        sheet.addProperty("score", score);
        sheet.addProperty("total", questions.size() * POINTS);
        sheet.addProperty("isMarked", evaluations.isEmpty() ? 0 : 1);
        sheet.addProperty("status", evaluations(call, sheet, ownerOf(call, paper)).isEmpty() ? 10 : 20);
    }
}
