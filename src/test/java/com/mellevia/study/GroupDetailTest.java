/*
 * Robolectric tests for the teacher's group detail flows: papers, announcements, GPS sign-ins,
 * members, ranking and copying a paper, all run against the in-process backend reached through
 * backend.data, answer and cutNetwork. Setup signs a teacher in, creates two groups, puts two
 * students in the first group and gives it two papers with deadlines set relative to
 * backend.data.now(). Each test opens a screen with a group_info extra, clicks tabs, long-presses
 * list rows or picks dialog items by index, then calls settle() so queued replies land before it
 * asserts on toasts, adapters and stored rows. Tests read later changes from the objects that
 * insert returned, so they rely on those being the stored rows themselves.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.DateFormats;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellevia.study.activity.CreateAnnounceActivity;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.activity.GroupRankActivity;
import com.mellevia.study.activity.GroupSelectActivity;
import com.mellevia.study.activity.PaperCreateCopyActivity;
import com.mellevia.study.activity.SUserInfoActivity;
import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.activity.TUsersActivity;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;


/** The group detail jobs: papers, announcements, sign-ins, members, rank and copying a paper. */
public class GroupDetailTest extends AppTestBase {

    /**
     * The signed-in user; its id becomes each group's ownerId.
     */
    private JsonObject teacher;
    /**
     * The group every test opens; it holds both students and both papers.
     */
    private JsonObject groupA;
    /**
     * Member of groupA who signs in and scores highest by total in the rank test.
     */
    private JsonObject student1;
    private JsonObject student2;
    /**
     * Paper whose submit deadline is already past when the tests start, so deadline edits on it
     * are refused.
     */
    private JsonObject objective;
    /**
     * Paper whose submit deadline is two days ahead, so closing it or editing its deadline visibly
     * changes the stored value.
     */
    private JsonObject subjective;

    @Before
    public void twoGroups() {
        // The teacher is created and signed in before the groups, because group() reads the
        // teacher's id as the owner.
        teacher = addUser("13800000001", "secret", "王老师");
        signIn(teacher);
        groupA = group("一班");
        // The second group is not kept in a field; it exists so that copying a paper has exactly
        // one other group to choose.
        group("二班");
        student1 = addUser("13900000001", "pw1", "小明");
        student2 = addUser("13900000002", "pw2", "小红");
        for (JsonObject student : new JsonObject[]{student1, student2}) {
            // Memberships are written straight into the members table as gid/uid longs, with no
            // request through the app.
            backend.data.table("members").add(row("gid", groupA.get("id").getAsLong(), "uid", student.get("id").getAsLong()));
        }
        // Backend time in seconds; the sign-in test multiplies stored timestamps by 1000 to get
        // milliseconds, which matches this.
        long now = backend.data.now();
        // The deadline lies 60 seconds in the past, so the app's deadline check refuses edits on
        // this paper.
        objective = paper("第一章练习", 10, now - 60);
        subjective = paper("读后感", 20, now + 2 * 86400); // the picker offers tomorrow, so an edit always moves it
    }

    @Test
    public void papersTabClosesAndDeletesPapers() {
        GroupDetailActivity activity = openDetail();
        // Page 0 of the detail pager is the papers tab; it needs no tab click because it is the
        // page shown on open.
        ListView papers = list(activity, 0);
        assertEquals(2, papers.getAdapter().getCount());

        longPress(papers, 0); // newest first: the subjective paper
        // Item 1 of the subjective row's menu closes the paper.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // close
        settle();
        // Closing moves the stored submit deadline to no later than backend time, so the paper can
        // no longer take answers.
        assertTrue(subjective.get("submitDeadline").getAsLong() <= backend.data.now());

        // After the close the list still holds both papers; row 1 is the older, objective one.
        longPress(papers, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // delete
        settle();
        assertEquals("作业已删除", ShadowToast.getTextOfLatestToast());
        // findAll compares gid in its string form, so the id is passed with getAsString.
        assertEquals(1, backend.data.findAll("papers", "gid", groupA.get("id").getAsString()).size());
        // The adapter count drops to 1 only if the app reloaded the list after the delete
        // succeeded.
        assertEquals(1, papers.getAdapter().getCount());
    }

    /** On a cut network closing and deleting a paper say the request failed. */
    @Test
    public void paperCloseAndDeleteFailShown() throws IOException {
        ListView papers = list(openDetail(), 0);
        // The network is cut after the list has loaded, so only the close and delete requests
        // fail.
        cutNetwork();
        longPress(papers, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // close
        settle();
        assertFailureShown();
        // Clearing the toast keeps the second assertFailureShown from passing on the first
        // failure's toast.
        ShadowToast.reset();
        longPress(papers, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // delete
        settle();
        assertFailureShown();
        // Both papers are still stored, so neither failed request changed the backend.
        assertEquals(2, backend.data.findAll("papers", "gid", groupA.get("id").getAsString()).size());
    }

    @Test
    public void deadlineEditRefusedOncePassed() {
        ListView papers = list(openDetail(), 0);
        // Row 1 is the objective paper, whose deadline passed before the test began.
        longPress(papers, 1);
        // The refusal toast appears straight away without settle(), so the check runs in the app
        // before any request or date dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // edit the deadline
        assertEquals("已过提交截止日期,无法再修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listWithoutServerTimeKeepsTheLastKnownTime() {
        ListView papers = list(openDetail(), 0);
        // Replaces the backend's reply for the paper list: from now on it returns only the
        // objective paper, with its serverTime field removed.
        answer("group/papers/", call -> {
            JsonObject reply = call.ok(List.of(objective));
            reply.remove("serverTime");
            return reply;
        });
        // Row 0 is still the subjective paper; deleting it reloads the list through the replaced
        // reply.
        longPress(papers, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // delete; the list reloads
        settle();
        // One row remains, so the reload without serverTime was accepted.
        assertEquals(1, papers.getAdapter().getCount());
        // Row 0 is now the objective paper, whose deadline had already passed.
        longPress(papers, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // edit the deadline
        // The refusal still appears, so the time from the earlier reply was kept rather than
        // cleared.
        assertEquals("已过提交截止日期,无法再修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deadlineEditMovesTheDeadline() {
        // Captured before any action so the later check sees whether the edit changed the stored
        // value.
        long before = subjective.get("submitDeadline").getAsLong();
        ListView papers = list(openDetail(), 0);
        longPress(papers, 0);
        // On the subjective row the deadline edit is menu item 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // edit the deadline
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // date
        // settle() lets the date step's result open the time picker before the next line looks for
        // it.
        settle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // time
        settle();
        // The pickers' defaults differ from the stored deadline two days ahead, so a saved edit
        // must change the value.
        assertTrue(subjective.get("submitDeadline").getAsLong() != before);
        // The new deadline still lies ahead of backend time.
        assertTrue(subjective.get("submitDeadline").getAsLong() > backend.data.now());
    }

    @Test
    public void paperCopiesToAnotherGroup() {
        // The copy is started from the objective paper's row (row 1).
        ListView papers = list(openDetail(), 0);
        longPress(papers, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // copy to another group
        // next() checks the started intent targets GroupSelectActivity and reuses it, so the
        // selector gets the extras the detail screen sent.
        Activity select = Robolectric.buildActivity(GroupSelectActivity.class,
                next(GroupSelectActivity.class)).setup().get();
        settle();
        ListView groups = (ListView) select.findViewById(R.id.listview);
        // Only one group is offered: the other group of the teacher's two, not groupA.
        assertEquals(1, groups.getAdapter().getCount());
        groups.performItemClick(null, 0, 0);
        // Choosing a group starts the copy screen, and the intent carries the chosen group as a
        // GroupModel parcelable.
        Intent copy = shadowOf(select).getNextStartedActivity();
        assertEquals(PaperCreateCopyActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals("二班", ((GroupModel) copy.getParcelableExtra("group_info")).getName());
    }

    @Test
    public void announcementIsPostedAndListed() {
        GroupDetailActivity detail = openDetail();
        // Tab 2 holds the announcements page.
        showTab(detail, 2);
        ((View) GroupDetailActivity.getPages(detail).get(2)).findViewById(R.id.announce_create).performClick();
        // The intent the detail screen started is replayed to build the create screen, so it
        // receives the same extras.
        Activity create = Robolectric.buildActivity(CreateAnnounceActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // Sending with empty content is refused with a toast and stores nothing.
        create.findViewById(R.id.title_right).performClick();
        settle();
        assertEquals("请填写公告内容", ShadowToast.getTextOfLatestToast());

        ((TextView) create.findViewById(R.id.announce_content)).setText("周五交作业");
        create.findViewById(R.id.title_right).performClick();
        settle();
        // After a successful send the create screen finishes itself.
        assertTrue(create.isFinishing());
        assertEquals("周五交作业", backend.data.find("announces", "gid", groupA.get("id").getAsString()).get("content").getAsString());
        // The detail screen's announcement list has reloaded and now shows the new post.
        assertEquals(1, list(detail, 2).getAdapter().getCount());
    }

    @Test
    public void signInStartsWhereTheTeacherIs() {
        // The GPS fix is set before the detail screen opens, since the sign-in reads the last
        // known location.
        gpsAtTheSchool();
        GroupDetailActivity detail = openDetail();
        showTab(detail, 3);

        // The sign-in is created through the confirm dialog, as the teacher would do it.
        confirmNewSignIn(detail);
        JsonObject signIn = backend.data.find("signins", "gid", groupA.get("id").getAsString());
        // The stored sign-in carries the fix's coordinates, compared to within 1e-9.
        assertEquals(30.5, signIn.get("latitude").getAsDouble(), 1e-9);
        assertEquals(114.3, signIn.get("longitude").getAsDouble(), 1e-9);
        // The sign-in tab's list (page 3) shows the new sign-in after the reload.
        assertEquals(1, list(detail, 3).getAdapter().getCount());
    }

    /** GPS on, with a fix where the teacher stands. */
    private static void gpsAtTheSchool() {
        // A fix from the GPS provider at fixed coordinates that the sign-in tests compare against.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        // gps(true) turns the provider on and returns its shadow so the fix can be set as last
        // known.
        gps(true).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void signInAsksForGpsWhenOff() {
        // The GPS provider is off while location stays enabled, so the app must ask for GPS
        // instead of locating.
        gps(false);
        GroupDetailActivity detail = openDetail();
        showTab(detail, 3);
        ((View) GroupDetailActivity.getPages(detail).get(3)).findViewById(R.id.signin_create).performClick();
        // Asking happens at the create click, before any confirm dialog.
        assertEquals("为了准确定位,请打开GPS服务支持", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void signInRefusedWithoutAFix() {
        // GPS is on but no last known location is set, so locating yields no fix.
        gps(true);
        GroupDetailActivity detail = openDetail();
        showTab(detail, 3);
        confirmNewSignIn(detail);
        assertEquals("定位失败,打开GPS和Wi-Fi(无需连接)可以增加签到准确率.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // With no fix, no sign-in row was stored.
        assertTrue(backend.data.findAll("signins", "gid", groupA.get("id").getAsString()).isEmpty());
    }

    @Test
    public void locationWithoutAFixAsksForGps() {
        GroupDetailActivity detail = openDetail();
        showTab(detail, 3);
        // Sends the broadcast that reports a finished location lookup; with no fix available the
        // tab must show the same failure dialog.
        detail.sendBroadcast(new Intent("com.pingshifen.teacher.baidu_location_complete"));
        settle();
        assertEquals("定位失败,打开GPS和Wi-Fi(无需连接)可以增加签到准确率.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** A sign-in sent on a cut network, and who signed loaded on one, say the request failed. */
    @Test
    public void signInFailuresShown() throws IOException {
        gpsAtTheSchool();
        GroupDetailActivity detail = openDetail();
        showTab(detail, 3);
        // The network is cut only after the screen has loaded, so just the sign-in request fails.
        cutNetwork();
        confirmNewSignIn(detail);
        assertFailureShown();

        ShadowToast.reset();
        // Restores the connection to the backend so the next screen's first request succeeds.
        pointAppAtBackend();
        // The sign-in row is inserted directly and turned into the form model by Gson from its
        // stored JSON.
        SigiInFormModel form = new Gson().fromJson(backend.data.insert("signins",
                row("gid", groupA.get("id").getAsLong(), "timestamp", backend.data.now())), SigiInFormModel.class);
        answer("group/signin/absent/", call -> { // the absent list arrives, then the network goes
            // Cutting the network inside the handler makes this reply arrive while the request
            // after it fails.
            cutNetwork();
            return call.ok(List.of());
        });
        // TSignActivity needs both the group and the sign-in form as extras.
        Robolectric.buildActivity(TSignActivity.class, new Intent().putExtra("group_info", model(groupA))
                .putExtra("sign_form_info", form)).setup();
        settle();
        // The failure that is shown comes from the request made after the absent list.
        assertFailureShown();
    }

    @Test
    public void signInShowsWhoSigned() {
        JsonObject signIn = backend.data.insert("signins", row("gid", groupA.get("id").getAsLong(), "timestamp", backend.data.now()));
        // Only the first student has a sign row for this sign-in.
        backend.data.table("signs").add(row("sid", signIn.get("id").getAsLong(), "uid", student1.get("id").getAsLong()));
        GroupDetailActivity detail = openDetail();
        showTab(detail, 3);
        // Tapping the first sign-in row opens its sign sheet.
        list(detail, 3).performItemClick(null, 0, 0);
        Activity sign = Robolectric.buildActivity(TSignActivity.class, next(TSignActivity.class)).setup().get();
        settle();
        // The stored timestamp is in seconds; multiplying by 1000 gives the milliseconds the date
        // format expects.
        String date = DateFormats.dateFormat.format(signIn.get("timestamp").getAsLong() * 1000L);
        // 1/2 counts the one sign row against the group's two members.
        assertEquals(date + "签到(1/2)", ((TextView) sign.findViewById(R.id.title_text)).getText().toString());
        // The sheet lists both members, signed or not.
        assertEquals(2, ((ListView) sign.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void membersListAndOpenOne() {
        // The member list needs only the group_info extra.
        Activity users = Robolectric.buildActivity(TUsersActivity.class,
                new Intent().putExtra("group_info", model(groupA))).setup().get();
        settle();
        // The title ends with the member count, here 2.
        assertEquals("群组成员(2)", ((TextView) users.findViewById(R.id.title_text)).getText().toString());
        ((ListView) users.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Intent open = shadowOf(users).getNextStartedActivity();
        assertEquals(SUserInfoActivity.class.getName(), open.getComponent().getClassName());
        // Row 0 is the first student added, passed on as a Serializable OwnerModel under
        // owner_info.
        assertEquals("小明", ((OwnerModel) open.getSerializableExtra("owner_info")).getNickname());
    }

    @Test
    public void rankSortsByTheCheckedKey() {
        // The first student answers one paper and scores 100; the second answers both, scoring 40
        // and 50 (90 in all).
        answer(student1, objective, 100);
        answer(student2, objective, 40);
        answer(student2, subjective, 50);
        GroupRankActivity rank = Robolectric.buildActivity(GroupRankActivity.class,
                new Intent().putExtra("group_info", model(groupA))).setup().get();
        settle();
        ListView list = (ListView) rank.findViewById(R.id.listview);
        // The header counts groupA's two papers.
        assertEquals("共2份作业", ((TextView) rank.findViewById(R.id.rank_content)).getText().toString());
        // With the default key the first student leads: 100 beats 90 in total, and 100 beats 45 on
        // average.
        assertTrue(first(list).startsWith("1. 小明"));
        // Switching to submission rate puts the second student first: 2 of 2 papers (100%) against
        // 1 of 2 (50%).
        rank.findViewById(R.id.score_rate).performClick();
        assertTrue(first(list).startsWith("1. 小红"));
        assertTrue(first(list).contains("提交率 100%"));
    }

    // ---- helpers

    private GroupDetailActivity openDetail() {
        // Every detail screen opens on groupA, passed as a parcelable GroupModel, and settles so
        // its first list load has landed.
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group_info", model(groupA))).setup().get();
        settle();
        return activity;
    }

    private static void showTab(GroupDetailActivity activity, int index) {
        // Switching pages by clicking the tab indicator's child view follows the same path as a
        // user tap.
        GroupDetailActivity.getTabIndicator(activity).getChildAt(index).performClick();
        settle();
    }

    private static ListView list(GroupDetailActivity activity, int page) {
        // Each pager page holds its own R.id.listview, so the list is found within the page at
        // that index.
        return (ListView) ((View) GroupDetailActivity.getPages(activity).get(page)).findViewById(R.id.listview);
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly with a null view and the position as id, so the
        // menu opens without a laid-out row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private static void confirmNewSignIn(GroupDetailActivity detail) {
        ((View) GroupDetailActivity.getPages(detail).get(3)).findViewById(R.id.signin_create).performClick();
        // Confirms the dialog the create button opens, then settles so the location step and
        // request finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static org.robolectric.shadows.ShadowLocationManager gps(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Location services stay enabled in all cases; only the GPS provider follows the flag.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        // Returns the shadow so callers can set a last known location on it.
        return shadowOf(manager);
    }

    private static String first(ListView list) {
        // Builds row 0's view with no view to recycle; this works only because the rank row is a
        // single TextView.
        return ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
    }

    private static Intent next(Class<?> expected) {
        // Activities started through the application context are queued on the application's
        // shadow, not the activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
    private JsonObject group(String name) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        // ownerId copies the teacher's id element as it is.
        group.add("ownerId", teacher.get("id"));
        return backend.data.insert("groups", group);
    }

    private JsonObject paper(String title, int type, long deadline) {
        JsonObject paper = row("gid", groupA.get("id").getAsLong(), "type", type);
        paper.addProperty("title", title);
        paper.addProperty("submitDeadline", deadline);
        // The comment deadline is one day (86400 seconds) after the submit deadline.
        paper.addProperty("commentDeadline", deadline + 86400);
        return backend.data.insert("papers", paper);
    }

    /** A scored answer, as the student side and the review leave it. */
    private static void answer(JsonObject student, JsonObject paper, int score) {
        // Writes the answer row directly, as if submitted and scored; paper and student ids are
        // stored as longs under pid and uid.
        JsonObject answer = row("pid", paper.get("id").getAsLong(), "uid", student.get("id").getAsLong());
        answer.addProperty("score", score);
        backend.data.insert("answers", answer);
    }

    /**
     * Builds a row of exactly two long fields; callers add any further properties themselves.
     */
    private static JsonObject row(String key1, long value1, String key2, long value2) {
        JsonObject row = new JsonObject();
        row.addProperty(key1, value1);
        row.addProperty(key2, value2);
        return row;
    }

    private static GroupModel model(JsonObject group) {
        // Gson maps the stored row's fields onto GroupModel, so the screen gets the same id and
        // name as the backend.
        return new Gson().fromJson(group, GroupModel.class);
    }
}
