/*
 * Robolectric tests for the paper flow: students answer a group paper, classmates and the teacher
 * evaluate it or set its key, and the review card, photos and appeals are checked. Before each
 * test a fresh group, two member students and a two-question paper are inserted into backend.data,
 * and the clock offset is reset after it. Screens are driven through helpers that turn pager
 * pages, type answers and jump to the answer card, and outcomes are read back from the stored
 * answer sheets. Several tests switch user midway with signIn, so each step acts as whoever was
 * signed in last.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.mellevia.study.activity.PhotoViewerActivity;
import com.mellevia.study.activity.TGroupPaperFormsSubActivity;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

/** Answering and review: a group's paper of two questions, answered by two students. */
public class AnsweringTest extends AppTestBase {

    private JsonObject teacher;
    private JsonObject ming;
    private JsonObject hong;
    private JsonObject paper;
    private JsonObject group;

    /**
     * The teacher owns the group and both students are members. The paper's times are offsets from
     * the backend clock: submitting closes at now + 3600, while comments and the answer time both
     * sit at now + 7200. Its questions are 101 and 102, so page 0 shows question 101 and page 1
     * shows 102.
     */
    @Before
    public void groupWithPaper() {
        teacher = addUser("13900000101", "t", "王老师");
        ming = addUser("13900000102", "m", "小明");
        hong = addUser("13900000103", "h", "小红");
        group = new JsonObject();
        group.addProperty("name", "一班");
        group.add("ownerId", teacher.get("id"));
        backend.data.insert("groups", group);
        for (JsonObject student : new JsonObject[]{ming, hong}) {
            JsonObject member = new JsonObject();
            member.add("gid", group.get("id"));
            member.add("uid", student.get("id"));
            backend.data.table("members").add(member);
        }
        long now = backend.data.now();
        paper = new JsonObject();
        paper.addProperty("title", "第一周作业");
        // Type 20 is the value the subjective tests run with; the objective test switches it to
        // 10.
        paper.addProperty("type", 20);
        paper.add("gid", group.get("id"));
        paper.addProperty("submitDeadline", now + 3600);
        paper.addProperty("commentDeadline", now + 7200);
        paper.addProperty("answerTime", now + 7200);
        paper.add("questionIds", JsonParser.parseString("[101,102]"));
        backend.data.insert("papers", paper);
    }

    /**
     * backend is reached statically, so a shifted clock would otherwise carry into the following
     * tests.
     */
    @After
    public void clockBack() {
        backend.data.clockOffset = 0;
    }

    /** The answers are published (the paper options' "submit"): the forms are listed from now on. */
    private void publishAnswers() {
        // Moving answerTime to the present is what makes the forms lists show the sheets.
        paper.addProperty("answerTime", backend.data.now());
    }

    /** The student's list of unsubmitted papers -> the paper's forms screen. */
    private Activity formsFromUnsubmittedList() {
        Activity host = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.student_pager)).setCurrentItem(1);
        settle();
        View papers = (View) MainStudentActivity.getFragments((MainStudentActivity) host).get(1);
        click((ListView) papers.findViewById(R.id.listview), 0);
        Activity forms = Robolectric.buildActivity(TGroupPaperFormsSubActivity.class,
                next(host, TGroupPaperFormsSubActivity.class)).setup().get();
        settle();
        return forms;
    }

    /** A student's sheet as the submit endpoint leaves it. */
    private void submitted(JsonObject student, String first, String second) {
        // Signs in as the student, so callers must sign in again as whoever acts next.
        signIn(student);
        Activity answer = answerScreen(true, 0);
        write(answer, 0, first);
        write(answer, 1, second);
        // Submitting from the card is what stores the sheet in the backend's answers table.
        toCard(answer).findViewById(R.id.paper_create).performClick();
        settle();
    }

    /**
     * The extra keys, including the spelling anwser, are the ones the answer screen reads. writing
     * chooses answering over viewing, and aid picks an existing sheet, with 0 for none.
     */
    private Intent answerIntent(boolean writing, long aid) {
        return new Intent(RuntimeEnvironment.getApplication(), ExercisesAnswerActivity.class)
                .putExtra("anwser", writing).putExtra("aid", aid).putExtra("eva", true)
                .putExtra("pid", paper.get("id").getAsLong()).putExtra("subjective", true);
    }

    private Activity answerScreen(boolean writing, long aid) {
        Activity activity = Robolectric.buildActivity(ExercisesAnswerActivity.class, answerIntent(writing, aid)).setup().get();
        settle();
        return activity;
    }
    private static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.viewpager);
    }

    /**
     * Turns the pager without animation, then finds the page by its tag, which is its position.
     */
    private static View page(Activity activity, int position) {
        pager(activity).setCurrentItem(position, false);
        settle();
        return pager(activity).findViewWithTag(position);
    }

    private static void write(Activity activity, int question, String text) {
        ((EditText) page(activity, question).findViewById(R.id.answer_input)).setText(text);
    }

    /**
     * The title's right button jumps to the answer card, which becomes the current page. With two
     * questions the card sits at position 2, as the evaluation tests use directly.
     */
    private static View toCard(Activity activity) {
        activity.findViewById(R.id.title_right).performClick();
        settle();
        return page(activity, pager(activity).getCurrentItem());
    }

    private static void click(ListView list, int position) {
        // Builds the row's view first so performItemClick has a real view; the id passed equals
        // the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the first sheet whose uid matches, or null when the student has none. The uid is
     * compared as a string.
     */
    private JsonObject sheetOf(JsonObject student) {
        for (JsonObject sheet : backend.data.findAll("answers", "uid", student.get("id").getAsString())) {
            return sheet;
        }
        return null;
    }

    /** Unsubmitted list -> the paper's forms -> answer -> two answers -> the card -> submit. */
    @Test
    public void studentAnswersFromUnsubmittedList() {
        signIn(ming);
        Activity formsScreen = formsFromUnsubmittedList();
        // From the forms screen the answer button opens the answer screen in writing mode.
        formsScreen.findViewById(R.id.answer_paper).performClick();
        Intent answerIntent = next(formsScreen, ExercisesAnswerActivity.class);
        assertTrue(answerIntent.getBooleanExtra("anwser", false));

        Activity answer = Robolectric.buildActivity(ExercisesAnswerActivity.class, answerIntent).setup().get();
        settle();
        // The title counts questions from 1 out of the total, here 1 of 2.
        assertEquals("第1/2题", ((TextView) answer.findViewById(R.id.title_text)).getText().toString());
        assertEquals("第1题 集合{1,2,3}的子集个数是", ((TextView) page(answer, 0).findViewById(R.id.question_number)).getText().toString());
        write(answer, 0, "牛顿第一定律");
        write(answer, 1, "F=ma");
        View card = toCard(answer);
        assertEquals("答题卡", ((TextView) answer.findViewById(R.id.title_text)).getText().toString());
        card.findViewById(R.id.paper_create).performClick();
        settle();

        assertTrue(answer.isFinishing());
        JsonObject sheet = sheetOf(ming);
        assertEquals("F=ma", sheet.getAsJsonArray("questionList").get(1).getAsJsonObject()
                .getAsJsonObject("answer").get("content").getAsString());
        // Submitting also saves the paper's id under lastPaperId.
        assertEquals(paper.get("id").getAsString(), AppUtil.getString(answer, "com.pingshifen.teacher.lastPaperId"));
    }

    /** The deadline passes while the screen is open: refused; once the app knows it, no submit. */
    @Test
    public void submitAfterDeadlineIsRefused() {
        signIn(ming);
        Activity forms = formsFromUnsubmittedList();
        forms.findViewById(R.id.answer_paper).performClick();
        Activity answer = Robolectric.buildActivity(ExercisesAnswerActivity.class,
                next(forms, ExercisesAnswerActivity.class)).setup().get();
        settle();
        write(answer, 0, "迟到的答案");
        // An offset of 7200 moves the backend clock past the submit deadline of now + 3600 while
        // the screen is still open, so the backend refuses the sheet and none is stored.
        backend.data.clockOffset = 7200;
        toCard(answer).findViewById(R.id.paper_create).performClick();
        settle();
        assertEquals("已过提交截止时间，不能再提交", ShadowToast.getTextOfLatestToast());
        assertFalse(answer.isFinishing());
        assertEquals(null, sheetOf(ming));

        // Once the answers are published, the forms list shows the student's row as not submitted
        // and past the deadline. Opening it passes submitStop, and the card then hides its submit
        // area.
        publishAnswers();
        forms = formsFromUnsubmittedList();
        ListView answers = (ListView) forms.findViewById(R.id.listview);
        assertEquals("未提交，已过提交时间", ((TextView) answers.getAdapter().getView(0, null, answers)
                .findViewById(android.R.id.text2)).getText().toString());
        click(answers, 0);
        Intent stopped = next(forms, ExercisesAnswerActivity.class);
        assertTrue(stopped.getBooleanExtra("anwser", false) && stopped.getBooleanExtra("submitStop", false));
        Activity late = Robolectric.buildActivity(ExercisesAnswerActivity.class, stopped).setup().get();
        settle();
        assertEquals(View.GONE, toCard(late).findViewById(R.id.submit_layout).getVisibility());
    }

    /** Unevaluated list -> forms -> a classmate's sheet -> right / wrong -> evaluation stored and scored. */
    @Test
    public void classmateEvaluatesFromUnevaluatedList() {
        // Both students submit, and the evaluator then signed in is the last one, hong. Page 2 of
        // the student pager is the unevaluated list, which shows both sheets, with ming's first.
        submitted(ming, "惯性", "F=ma");
        submitted(hong, "惯性定律", "F=mv");
        publishAnswers();
        Activity host = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.student_pager)).setCurrentItem(2);
        settle();
        View papers = (View) MainStudentActivity.getFragments((MainStudentActivity) host).get(2);
        click((ListView) papers.findViewById(R.id.listview), 0);
        Activity formsScreen = Robolectric.buildActivity(TGroupPaperFormsSubActivity.class,
                next(host, TGroupPaperFormsSubActivity.class)).setup().get();
        settle();
        ListView answers = (ListView) formsScreen.findViewById(R.id.listview);
        assertEquals(2, answers.getCount());
        click(answers, 0);
        Intent evaIntent = next(formsScreen, ExercisesAnswerActivity.class);
        assertEquals(sheetOf(ming).get("id").getAsLong(), evaIntent.getLongExtra("aid", 0));

        Activity eva = Robolectric.buildActivity(ExercisesAnswerActivity.class, evaIntent).setup().get();
        settle();
        assertEquals(View.VISIBLE, eva.findViewById(R.id.correct_view).getVisibility());
        assertEquals("惯性", ((EditText) page(eva, 0).findViewById(R.id.answer_input)).getText().toString());
        // Each mark judges the current question and moves on, so right then wrong marks question
        // 101 right and 102 wrong. With 10 per question, ming's score comes to 10 + 0 = 10, and
        // the sheet is flagged as marked.
        eva.findViewById(R.id.mark_right).performClick();
        settle();
        eva.findViewById(R.id.mark_wrong).performClick();
        settle();
        View card = page(eva, 2);
        assertEquals("提交评价", ((TextView) card.findViewById(R.id.paper_create)).getText().toString());
        card.findViewById(R.id.paper_create).performClick();
        settle();

        assertTrue(eva.isFinishing());
        assertEquals(10, sheetOf(ming).get("score").getAsInt());
        assertEquals(1, sheetOf(ming).get("isMarked").getAsInt());
    }

    /** The teacher's sheet is the key of an objective paper: the students' sheets are scored from it. */
    @Test
    public void teacherKeyScoresObjectiveSheets() {
        // Type 10 makes the paper objective, so the teacher's sheet serves as the key. The key's
        // "a" still matches ming's "A", so ming scores 10 + 10 = 20, while hong's "B" misses and
        // only "C" counts, giving 10.
        paper.addProperty("type", 10);
        submitted(ming, "A", "C");
        submitted(hong, "B", "C");
        signIn(teacher);
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ExercisesAnswerActivity.class)
                .putExtra("anwser", false).putExtra("pid", paper.get("id").getAsLong()).putExtra("index", 0)
                .putExtra("isTeacherReview", true).putExtra("paper_info", new Gson().fromJson(paper, PaperModel.class));
        Activity key = Robolectric.buildActivity(ExercisesAnswerActivity.class, review).setup().get();
        settle();
        write(key, 0, "a");
        write(key, 1, "C");
        toCard(key).findViewById(R.id.paper_create).performClick();
        settle();

        assertEquals(20, sheetOf(ming).get("score").getAsInt());
        assertEquals(10, sheetOf(hong).get("score").getAsInt());
    }

    /** Forms -> my review card: the grid with scores and the evaluation record; a cell opens that question. */
    @Test
    public void reviewCardShowsScoresAndOpensQuestion() {
        // hong marks both of ming's answers right, so the card later reports one evaluation with
        // 20 of 20.
        submitted(ming, "惯性", "F=ma");
        signIn(hong);
        Activity eva = answerScreen(false, sheetOf(ming).get("id").getAsLong());
        eva.findViewById(R.id.mark_right).performClick();
        settle();
        eva.findViewById(R.id.mark_right).performClick();
        settle();
        page(eva, 2).findViewById(R.id.paper_create).performClick();
        settle();

        signIn(ming);
        Intent forms = new Intent(RuntimeEnvironment.getApplication(), TGroupPaperFormsSubActivity.class)
                .putExtra("paper_info", new Gson().fromJson(paper, PaperModel.class));
        Activity formsScreen = Robolectric.buildActivity(TGroupPaperFormsSubActivity.class, forms).setup().get();
        settle();
        formsScreen.findViewById(R.id.my_card).performClick();
        Activity card = Robolectric.buildActivity(PaperReviewCardActivity.class,
                next(formsScreen, PaperReviewCardActivity.class)).setup().get();
        settle();

        assertEquals(View.VISIBLE, card.findViewById(R.id.card_view).getVisibility());
        assertEquals("已有1人评价，得分 20/20", ((TextView) card.findViewById(R.id.record_text)).getText().toString());
        AdapterView<?> grid = (AdapterView<?>) card.findViewById(R.id.card_grid);
        assertEquals(2, grid.getCount());
        // Grid cell 1 opens question index 1 of ming's own sheet.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent question = next(card, ExercisesAnswerActivity.class);
        assertEquals(1, question.getIntExtra("index", 0));
        assertEquals(sheetOf(ming).get("id").getAsLong(), question.getLongExtra("aid", 0));
    }

    /** The card's photos, one taken, one picked -> submitted -> the teacher's card -> the viewer. */
    @Test
    public void answerPhotosReachTheTeachersCardAndViewer() throws Exception {
        signIn(ming);
        Activity answer = answerScreen(true, 0);
        write(answer, 0, "见照片");
        View card = toCard(answer);
        // Dialog item 0 starts the camera and item 1 the picker. The camera's output file is
        // written before the result is delivered, and the picked uri is given a readable stream,
        // so both images can be read on submit.
        card.findViewById(R.id.answer_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(answer).getNextStartedActivity();
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            out.write(new byte[]{1, 2});
        }
        shadowOf(answer).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        card.findViewById(R.id.answer_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(answer.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{3, 4}));
        shadowOf(answer).receiveResult(shadowOf(answer).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        card.findViewById(R.id.paper_create).performClick();
        settle();
        // Both images end up on the stored sheet.
        assertEquals(2, sheetOf(ming).getAsJsonArray("images").size());
        publishAnswers();

        signIn(teacher);
        Activity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group_info", new Gson().fromJson(group, GroupModel.class))).setup().get();
        settle();
        // The teacher reaches the sheet through the group detail's first page, then the forms
        // list, both at row 0.
        click((ListView) ((View) GroupDetailActivity.getPages((GroupDetailActivity) detail).get(0)).findViewById(R.id.listview), 0);
        Activity forms = Robolectric.buildActivity(TGroupPaperFormsSubActivity.class, next(detail, TGroupPaperFormsSubActivity.class)).setup().get();
        settle();
        click((ListView) forms.findViewById(R.id.listview), 0);
        Activity sheet = Robolectric.buildActivity(ExercisesAnswerActivity.class, next(forms, ExercisesAnswerActivity.class)).setup().get();
        settle();
        ViewGroup images = (ViewGroup) toCard(sheet).findViewById(R.id.card_images);
        assertEquals(2, images.getChildCount());
        images.getChildAt(0).performClick();
        settle();
        // Tapping image 0 opens the viewer at index 0. Tapping image 1 opens it at index 1, which
        // the 1-based indicator shows as 2/2 and, after turning to page 0, as 1/2. A tap on the
        // photo closes the viewer.
        assertEquals(0, next(sheet, PhotoViewerActivity.class).getIntExtra("index", -1));
        images.getChildAt(1).performClick();
        settle();
        Activity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, next(sheet, PhotoViewerActivity.class)).setup().get();
        settle();
        TextView indicator = (TextView) viewer.findViewById(R.id.indicator);
        assertEquals("2/2", indicator.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(0);
        settle();
        assertEquals("1/2", indicator.getText().toString());
        PhotoView photo = (PhotoView) ((ViewPager) viewer.findViewById(R.id.viewpager)).getChildAt(0);
        photo.getOnViewTapListener().onViewTap(photo, 1, 1);
        assertTrue(viewer.isFinishing());
    }

    /** The review card on a cut network: the paper, then the sheet fail; the wait dialog closes with a message. */
    @Test
    public void reviewCardFailureShown() throws IOException {
        // With the network cut before the review card opens, its requests fail and the failure
        // must be shown.
        signIn(ming);
        cutNetwork();
        Robolectric.buildActivity(PaperReviewCardActivity.class,
                new Intent().putExtra("paper_info", new Gson().fromJson(paper, PaperModel.class))).setup();
        settle();
        assertFailureShown();
    }

    /** A problem reported from a viewed sheet ("纠错") shows in the appeal records of the review card. */
    @Test
    public void reportedProblemShowsInAppealRecords() {
        submitted(ming, "惯性", "F=ma");
        // The pageCorrect setting shows the correction controls on a viewed sheet.
        AppUtil.putBoolean(RuntimeEnvironment.getApplication(), "com.pingshifen.teacher.pageCorrect", true);
        Activity view = Robolectric.buildActivity(ExercisesAnswerActivity.class,
                answerIntent(false, sheetOf(ming).get("id").getAsLong()).putExtra("eva", false)).setup().get();
        settle();
        // Page 1 holds question 102, which is why the stored appeal's qid is 102.
        page(view, 1);
        view.findViewById(R.id.correct_b).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("第二题的评分有误");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("上报成功!我们会尽快解决此问题,感谢您的支持!", ShadowToast.getTextOfLatestToast());

        Activity card = Robolectric.buildActivity(PaperReviewCardActivity.class,
                new Intent().putExtra("paper_info", new Gson().fromJson(paper, PaperModel.class))).setup().get();
        settle();
        ListView appeals = (ListView) card.findViewById(R.id.appeal_container).findViewById(R.id.listview);
        assertEquals(1, appeals.getCount());
        assertEquals(102, backend.data.table("appeals").get(0).get("qid").getAsLong());
    }
}
