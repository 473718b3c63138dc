/*
 * Drives the teacher app's paper screens under Robolectric against the test backend that
 * AppTestBase supplies, and checks the rows that backend stores. Each test starts from the
 * signed-in teacher and group set up in the @Before method. It builds activities with start() and
 * passes on the intents they start through shadowOf(...).getNextStartedActivity(). After each
 * click it calls settle() so queued requests and their callbacks finish before any assertion. The
 * tests read group and paper directly after requests, so the backend keeps and updates these same
 * JsonObjects. Failure tests route each step through failsShown, which cuts the network and then
 * restores it.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.activity.ModifyDateActivity;
import com.mellevia.study.activity.PaperCreateCopyActivity;
import com.mellevia.study.activity.PaperMoreActivity;
import com.mellevia.study.activity.PublishPaperActivity;
import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.activity.QuestionDetailActivity;
import com.mellevia.study.activity.QuestionTestActivity;
import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.activity.SelectDateActivity;
import com.mellevia.study.activity.SelectQuestionActivity;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Publishing papers (by course item and from picked questions), question test, paper dates and options. */
public class PaperAuthoringTest extends AppTestBase {

    /**
     * Signed-in user row; its id becomes the ownerId of the test group and of the second group in
     * the copy test.
     */
    private JsonObject teacher;
    /**
     * Group row owned by teacher; the backend gives it an id on insert, which is later read as gid
     * and turned into the GroupModel extra by publishIntent and paperIntent.
     */
    private JsonObject group;

    /**
     * Runs before every test, so each test starts signed in, with one group and no course bound,
     * and with the boolean preference under the shown key set to true before any activity is
     * created.
     */
    @Before
    public void teacherWithGroup() {
        teacher = addUser("13800000002", "secret", "李老师");
        signIn(teacher);
        group = new JsonObject();
        group.addProperty("name", "一班");
        group.add("ownerId", teacher.get("id"));
        // Inserting assigns the id that group.get("id") reads later; the course field stays absent
        // until bindCourse or the course pick adds it.
        backend.data.insert("groups", group);
        AppUtil.putBoolean(RuntimeEnvironment.getApplication(), "com.pingshifen.teacher.pageCorrect", true);
    }

    /**
     * Objective flow: a course is bound on first open, two course items are listed, the first
     * opens as a two-question paper, its first question is swapped and reported, and the paper is
     * published under a typed title.
     */
    @Test
    public void paperPublishedFromCourseItem() {
        // publishIntent(false) opens the non-subjective screen; since the group has no course, it
        // starts SelectCourseActivity at once.
        PublishPaperActivity publish = start(PublishPaperActivity.class, publishIntent(false));
        // the group has no course yet: one is picked and bound
        Intent pick = shadowOf(publish).getNextStartedActivity();
        assertEquals(SelectCourseActivity.class.getName(), pick.getComponent().getClassName());
        // Returning the pick as RESULT_OK makes the screen send the bind request; after settle()
        // the backend has written the course into the group row.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("course", new Gson().fromJson("{\"id\":1,\"courseName\":\"高中数学\"}", CourseModel.class)));
        settle();
        assertEquals(1, group.getAsJsonObject("course").get("id").getAsInt());
        ListView items = (ListView) publish.findViewById(R.id.listview);
        // The backend answers course 1 with two items.
        assertEquals(2, items.getAdapter().getCount());

        items.performItemClick(null, 0, 0);
        // The click only records an intent, because Robolectric does not launch started
        // activities, so the test builds ExercisesActivity from it.
        ExercisesActivity exercises = start(ExercisesActivity.class, shadowOf(publish).getNextStartedActivity());
        settle();
        assertEquals(2, ExercisesActivity.getPaperAdapter(exercises).getData().size());
        // The title shows the 1-based page over the count, so page 0 of 2 gives the asserted text.
        assertEquals("第1/2题", text(exercises, R.id.title_text));

        // change replaces the question on the current page, and the adapter's first item becomes
        // 103.
        exercises.findViewById(R.id.change).performClick();
        settle();
        assertEquals(103L, (long) ExercisesActivity.getPaperAdapter(exercises).getItem(0).getId());
        // correct files a report for the current question, so the first reports row names 103.
        exercises.findViewById(R.id.correct).performClick();
        settle();
        assertEquals(103, backend.data.table("reports").get(0).get("qid").getAsInt());

        // Page 2 comes after the two question pages; it holds the title field, prefilled with the
        // course item's name, and the create button.
        ExercisesActivity.getViewPager(exercises).setCurrentItem(2);
        assertEquals("集合与函数作业", ExercisesActivity.getTitleView(exercises).getText().toString());
        // An emptied title is refused with a toast.
        ExercisesActivity.getTitleView(exercises).setText("");
        exercises.findViewById(R.id.create).performClick();
        settle();
        assertEquals("请填写作业名称", ShadowToast.getTextOfLatestToast());

        ExercisesActivity.getTitleView(exercises).setText("函数练习");
        exercises.findViewById(R.id.create).performClick();
        settle();
        JsonObject paper = backend.data.find("papers", "gid", group.get("id").getAsString());
        assertEquals("函数练习", paper.get("title").getAsString());
        // The order follows the pages: the swapped-in 103 first, then 102.
        assertEquals("[103,102]", paper.get("questionIds").toString());
        // The deadline lies ahead of the backend clock, backend.data.now().
        assertTrue(paper.get("submitDeadline").getAsLong() > backend.data.now());
        assertTrue(exercises.isFinishing());
        // Publishing finishes both the exercises screen and the publish screen behind it.
        assertTrue(publish.isFinishing());
    }

    /**
     * Subjective flow: with the course already bound, questions are picked one by one in their
     * detail screens, the first one is also reported, then the picks are reviewed, one is deleted,
     * and the rest are published as a paper of type 20.
     */
    @Test
    public void paperPublishedFromPickedQuestions() {
        // Binding beforehand means the publish screen starts no course pick.
        bindCourse();
        PublishPaperVosActivity publish = start(PublishPaperVosActivity.class, publishIntent(true));
        settle();
        ((ListView) publish.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        SelectQuestionActivity select = start(SelectQuestionActivity.class, shadowOf(publish).getNextStartedActivity());
        settle();
        ListView questions = (ListView) select.findViewById(R.id.listview);
        assertEquals(2, questions.getAdapter().getCount());

        // Each pass opens a question's detail screen from the list and ticks its select box; the
        // counters after the loop show both picks.
        for (int i = 0; i < 2; i++) {
            questions.performItemClick(null, i, i);
            QuestionDetailActivity detail = start(QuestionDetailActivity.class, shadowOf(select).getNextStartedActivity());
            ((CompoundButton) detail.findViewById(R.id.select)).setChecked(true);
            // Only the first question is reported, through title_right and the confirmation's
            // positive button.
            if (i == 0) {
                detail.findViewById(R.id.title_right).performClick();
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle();
                assertEquals("上报成功!我们会尽快解决此问题,感谢您的支持!", ShadowToast.getTextOfLatestToast());
            }
        }
        settle();
        assertEquals("已选题目 (2)", text(select, R.id.selected_count));
        // The publish screen shows the same count although no result was delivered to it.
        assertEquals("已选题目 (2)", text(publish, R.id.selected_count));

        select.findViewById(R.id.selected_count).performClick();
        ExercisesVosActivity vos = start(ExercisesVosActivity.class, shadowOf(select).getNextStartedActivity());
        settle();
        assertEquals(2, ExercisesVosActivity.getPaperAdapter(vos).getData().size());
        // delete removes the current page's question once the dialog is confirmed, and both the
        // adapter and the publish counter drop to one.
        vos.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, ExercisesVosActivity.getPaperAdapter(vos).getData().size());
        assertEquals("已选题目 (1)", text(publish, R.id.selected_count));

        // Page 1 comes after the single remaining question and holds create; the title is left at
        // its prefilled value.
        ExercisesVosActivity.getViewPager(vos).setCurrentItem(1);
        vos.findViewById(R.id.create).performClick();
        settle();
        JsonObject paper = backend.data.find("papers", "gid", group.get("id").getAsString());
        assertEquals("集合与函数作业", paper.get("title").getAsString());
        assertEquals(20, paper.get("type").getAsInt());
        // Only the remaining pick, 105, ends up in the paper.
        assertEquals("[105]", paper.get("questionIds").toString());
        // Creating the paper finishes all three screens of the chain.
        assertTrue(vos.isFinishing() && select.isFinishing() && publish.isFinishing());
    }

    /**
     * Looks up a question by id: an unknown id gives a toast, and a known one is rendered into
     * question_container.
     */
    @Test
    public void questionLookedUpById() {
        QuestionTestActivity test = start(QuestionTestActivity.class, new Intent());
        TextView input = (TextView) test.findViewById(R.id.input);
        input.setText("999");
        // Index 2 of getCompoundDrawables is the right-hand drawable, which is present once the
        // field holds text.
        assertNotNull(input.getCompoundDrawables()[2]);
        // onQueryClick is called directly with the input view instead of through a click.
        test.onQueryClick(input);
        settle();
        assertEquals("题目获取失败，请检查id是否正确", ShadowToast.getTextOfLatestToast());

        input.setText("201");
        test.onQueryClick(input);
        settle();
        ViewGroup question = (ViewGroup) ((ViewGroup) test.findViewById(R.id.question_container)).getChildAt(0);
        assertEquals("1. 加速度的国际单位是", ((TextView) question.getChildAt(0)).getText().toString());
        // Child 0 holds the numbered stem and child 5 the answer line, as laid out by the
        // activity.
        assertEquals("答案：B", ((TextView) question.getChildAt(5)).getText().toString());
    }

    /**
     * Edits a paper's dates: an end equal to the start is refused, then a span chosen in
     * SelectDateActivity is saved.
     */
    @Test
    public void paperDatesModified() {
        // paperRow(20) inserts a paper whose three times all lie 86400 past the backend clock.
        JsonObject paper = paperRow(20);
        ModifyDateActivity modify = start(ModifyDateActivity.class, paperIntent(paper));
        // start and end picked at the same moment: refused
        modify.findViewById(R.id.start_time).performClick();
        // Both pickers accept the same offered moment, so the end equals the start and fails the
        // check that it must be later than both the start and now.
        pickTime();
        modify.findViewById(R.id.end_time).performClick();
        pickTime();
        modify.findViewById(R.id.title_right).performClick();
        settle();
        assertEquals("结束时间须晚于开始时间和当前时间", ShadowToast.getTextOfLatestToast());

        // onDaysClick is invoked directly with a null view.
        modify.onDaysClick(null);
        Intent days = shadowOf(modify).getNextStartedActivity();
        SelectDateActivity select = start(SelectDateActivity.class, days);
        ((ListView) select.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        assertTrue(select.isFinishing());
        // The result is handed back to ModifyDateActivity by hand, because Robolectric does not
        // route results between activities.
        shadowOf(modify).receiveResult(days, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        modify.findViewById(R.id.title_right).performClick();
        settle();
        // The start is read back from the row after the save; the deadline must follow it by
        // exactly 3 × 86400.
        long start = paper.get("startTime").getAsLong();
        assertTrue(start > backend.data.now());
        assertEquals(start + 3 * 86400, paper.get("submitDeadline").getAsLong());
        assertTrue(modify.isFinishing());
        // Saving sends the create_paper_complete broadcast, which sent() finds.
        assertTrue(sent("com.pingshifen.teacher.create_paper_complete"));
    }

    /**
     * Sets the paper options: late submission through the toggle, ending submission, and releasing
     * answers; then it shows a failing toggle reverting the switch.
     */
    @Test
    public void paperOptionsSet() {
        JsonObject paper = paperRow(20);
        PaperMoreActivity more = start(PaperMoreActivity.class, paperIntent(paper));
        CompoundButton toggle = (CompoundButton) more.findViewById(R.id.toggle);
        // performClick flips the switch and sends the change, after which the row holds allowLate
        // 1.
        toggle.performClick();
        settle();
        assertEquals(1, paper.get("allowLate").getAsInt());
        assertTrue(toggle.isChecked());

        // complete closes submission now: the deadline moves to the backend clock or earlier, and
        // the button is disabled.
        more.findViewById(R.id.complete).performClick();
        settle();
        assertEquals("已结束提交", ShadowToast.getTextOfLatestToast());
        assertTrue(paper.get("submitDeadline").getAsLong() <= backend.data.now());
        assertFalse(more.findViewById(R.id.complete).isEnabled());
        // submit moves answerTime to now or earlier and broadcasts create_paper_complete.
        more.findViewById(R.id.submit).performClick();
        settle();
        assertTrue(paper.get("answerTime").getAsLong() <= backend.data.now());
        assertTrue(sent("com.pingshifen.teacher.create_paper_complete"));

        // a paper deleted meanwhile: the switch goes back
        backend.data.table("papers").remove(paper);
        toggle.performClick();
        settle();
        assertTrue(toggle.isChecked());
    }

    /**
     * Copies a paper: copying into the paper's own group is refused, while copying into a second
     * group succeeds and keeps the question list.
     */
    @Test
    public void paperCopiedToAnotherGroup() {
        JsonObject paper = paperRow(10);
        JsonObject other = new JsonObject();
        other.addProperty("name", "二班");
        other.add("ownerId", teacher.get("id"));
        backend.data.insert("groups", other);
        // paperIntent carries the paper's own group, so the copy target equals the source group.
        PaperCreateCopyActivity same = start(PaperCreateCopyActivity.class, paperIntent(paper));
        same.findViewById(R.id.create).performClick();
        settle();
        assertEquals("不能复制到作业所在的班级", ShadowToast.getTextOfLatestToast());

        // Replacing group_info with the second group makes that group the copy target.
        Intent intent = paperIntent(paper).putExtra("group_info", new Gson().fromJson(other, GroupModel.class));
        PaperCreateCopyActivity copy = start(PaperCreateCopyActivity.class, intent);
        assertTrue(text(copy, R.id.countdown).startsWith("剩余"));
        copy.findViewById(R.id.create).performClick();
        settle();
        assertEquals("作业已复制到【二班】班级", ShadowToast.getTextOfLatestToast());
        JsonObject copied = backend.data.find("papers", "gid", other.get("id").getAsString());
        // The copy keeps paperRow's single question id, 101.
        assertEquals("[101]", copied.get("questionIds").toString());
        assertTrue(copy.isFinishing());
    }

    /** On a cut network the course bind (both publish screens), the course items, the question page and the report. */
    @Test
    public void publishingRequestsFailShown() throws IOException {
        // Both publish screens are checked in turn; each starts a course pick on open, and the
        // bind request sent after the result is the step that fails.
        for (boolean vos : new boolean[]{false, true}) {
            Class<? extends PublishPaperActivity> type = vos ? PublishPaperVosActivity.class : PublishPaperActivity.class;
            PublishPaperActivity publish = start(type, publishIntent(vos));
            Intent pick = shadowOf(publish).getNextStartedActivity();
            // receiveResult runs inside failsShown, so the bind request is the step made on the
            // cut network.
            failsShown(() -> shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("course", new Gson().fromJson("{\"id\":1}", CourseModel.class))));
        }
        // With a course bound, the objective screen loads course items on open, and that load is
        // the failing step.
        bindCourse();
        failsShown(() -> start(PublishPaperActivity.class, publishIntent(false)));
        PublishPaperVosActivity publish = start(PublishPaperVosActivity.class, publishIntent(true));
        settle();
        ((ListView) publish.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Intent questions = shadowOf(publish).getNextStartedActivity();
        // The one-element array lets the lambda store the activity it builds, because a lambda
        // cannot assign a local variable.
        SelectQuestionActivity[] select = new SelectQuestionActivity[1];
        failsShown(() -> select[0] = start(SelectQuestionActivity.class, questions));
        // After the failed first page, the loading flag must be clear.
        assertFalse(SelectQuestionActivity.isLoading(select[0]));

        // A fresh SelectQuestionActivity on the restored network loads normally, ready for the
        // detail step.
        select[0] = start(SelectQuestionActivity.class, questions);
        settle();
        ((ListView) select[0].findViewById(R.id.listview)).performItemClick(null, 0, 0);
        QuestionDetailActivity detail = start(QuestionDetailActivity.class, shadowOf(select[0]).getNextStartedActivity());
        // The report step is kept as a Runnable so it can run once on a cut network and once
        // against a reply that is not JSON.
        Runnable report = () -> {
            detail.findViewById(R.id.title_right).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        };
        failsShown(report);
        // a reply that is no JSON
        answer("question/report", call -> "<html>error</html>");
        // The toast is reset by hand because this step does not go through failsShown.
        ShadowToast.reset();
        report.run();
        settle();
        assertFailureShown();
    }

    /** On a cut network: the question lookup, the copy, the switch, the dates and the deadline edit. */
    @Test
    public void paperRequestsFailShown() throws IOException {
        // The question lookup, copy, options toggle, date save and the group screen's deadline
        // edit each run once on a cut network.
        QuestionTestActivity test = start(QuestionTestActivity.class, new Intent());
        TextView input = (TextView) test.findViewById(R.id.input);
        input.setText("201");
        failsShown(() -> test.onQueryClick(input));

        JsonObject paper = paperRow(10);
        PaperCreateCopyActivity copy = start(PaperCreateCopyActivity.class, paperIntent(paper));
        failsShown(() -> copy.findViewById(R.id.create).performClick());
        CompoundButton toggle = (CompoundButton) start(PaperMoreActivity.class, paperIntent(paper)).findViewById(R.id.toggle);
        failsShown(toggle::performClick);
        // The toggle falls back to unchecked once its request fails.
        assertFalse(toggle.isChecked());
        ModifyDateActivity modify = start(ModifyDateActivity.class, paperIntent(paper));
        failsShown(() -> modify.findViewById(R.id.title_right).performClick());

        // GroupDetailActivity receives the paper and group extras; its first page lists the
        // group's papers.
        GroupDetailActivity detail = start(GroupDetailActivity.class, paperIntent(paper));
        settle();
        ListView papers = (ListView) ((View) GroupDetailActivity.getPages(detail).get(0)).findViewById(R.id.listview);
        // The long-click listener is called directly at position 0 and opens a list dialog, whose
        // item 1 edits the deadline.
        papers.getOnItemLongClickListener().onItemLongClick(papers, null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // edit the deadline
        // pickTime confirms the date and then the time, and the save that follows is the failing
        // request.
        failsShown(PaperAuthoringTest::pickTime);
    }

    /** Runs a step on a cut network: the wait dialog closes and the failure is told. */
    private void failsShown(Runnable step) throws IOException {
        // The toast is reset first so assertFailureShown sees only this step's toast; the network
        // is restored at the end so later steps reach the backend.
        ShadowToast.reset();
        cutNetwork();
        step.run();
        settle();
        assertFailureShown();
        pointAppAtBackend();
    }

    private void bindCourse() {
        // Writes course 1 into the group row directly, without a bind request, by passing JSON
        // through CourseModel so the stored shape matches what that model serializes.
        group.add("course", new Gson().toJsonTree(new Gson().fromJson("{\"id\":1,\"courseName\":\"高中数学\"}", CourseModel.class)));
    }

    private Intent publishIntent(boolean subjective) {
        // The GroupModel is built from the group row's current JSON, so a bound course travels
        // with it; the tests pass false with PublishPaperActivity and true with
        // PublishPaperVosActivity.
        return new Intent().putExtra("group_info", new Gson().fromJson(group, GroupModel.class)).putExtra("subjective", subjective);
    }

    private JsonObject paperRow(int type) {
        // Inserts a paper of the given type for the test group holding question 101, with submit,
        // comment and answer times all 86400 past the backend clock, and returns the stored row so
        // tests can read changes back from it.
        JsonObject paper = new JsonObject();
        paper.addProperty("title", "函数练习");
        paper.addProperty("type", type);
        paper.add("gid", group.get("id"));
        paper.add("questionIds", new Gson().toJsonTree(new long[]{101}));
        for (String time : new String[]{"submitDeadline", "commentDeadline", "answerTime"}) {
            paper.addProperty(time, backend.data.now() + 86400);
        }
        return backend.data.insert("papers", paper);
    }

    private Intent paperIntent(JsonObject paper) {
        // Gson builds new models from the rows' JSON at call time, so later edits to a row don't
        // reach an intent already built.
        return new Intent().putExtra("paper_info", new Gson().fromJson(paper, PaperModel.class))
                .putExtra("group_info", new Gson().fromJson(group, GroupModel.class));
    }

    /** Takes the date and then the time the picker offers (a day from now). */
    private static void pickTime() {
        // Two passes: the first confirms the date dialog, and idling the main looper lets the time
        // dialog appear before the second pass confirms it.
        for (int i = 0; i < 2; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean sent(String action) {
        // Scans every broadcast the application sent during the test for the action, ignoring
        // order and count.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and any load
        // begun on start exist when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Casts the found view to TextView, so the id must name one.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
