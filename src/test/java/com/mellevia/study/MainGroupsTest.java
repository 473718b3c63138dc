/*
 * Robolectric tests for the home screens and group management, each starting the real activity
 * against the in-process backend and then asserting on backend rows, toasts and broadcasts. Setup
 * stores two groups, one owned by the signed-in teacher and one owned by a colleague, locked,
 * which the teacher joined, so ownership and lock rules can be checked from both sides. Helpers
 * find views by their visible text, open a list row's long-press menu and pick an item, and turn
 * stored rows into GroupModel extras. Every action that sends a request is followed by settle()
 * before assertions.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppUtil;
import com.android.tools.GroupListFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellevia.study.activity.CreateGroupActivity;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.activity.GroupMoreActivity;
import com.mellevia.study.activity.InviteCodeActivity;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.activity.ModifyGroupActivity;
import com.mellevia.study.activity.NoLoginActivity;
import com.mellevia.study.data.model.GroupModel;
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

/** Home screens and groups, each job from its start against the backend stand-in. */
public class MainGroupsTest extends AppTestBase {

    private JsonObject teacher;
    /**
     * Unlocked group owned by the teacher; lock and edit tests change it.
     */
    private JsonObject ownGroup;
    /**
     * Group owned by the colleague with lockStatus 1, joined by the teacher through a members row.
     */
    private JsonObject joinedGroup;

    /** A teacher with a group of their own and a locked one of a colleague's that they joined. */
    @Before
    public void twoGroups() {
        teacher = addUser("13800000001", "secret1", "王老师");
        JsonObject colleague = addUser("13800000002", "secret2", "李老师");
        ownGroup = group("高一(1)班", teacher, 0);
        // The colleague is never signed in; they exist only to own this group.
        joinedGroup = group("高二(3)班", colleague, 1);
        JsonObject member = new JsonObject();
        member.add("gid", joinedGroup.get("id"));
        member.add("uid", teacher.get("id"));
        // The teacher becomes a member of the joined group only, never of their own.
        backend.data.table("members").add(member);
        // Signing in last means the session starts with all rows already in place.
        signIn(teacher);
    }

    private static JsonObject group(String name, JsonObject owner, int lockStatus) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        // lockStatus 1 marks the group as locked in these tests; 0 leaves it open.
        group.addProperty("lockStatus", lockStatus);
        group.add("ownerId", owner.get("id"));
        return backend.data.insert("groups", group);
    }
    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given text, or null if none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Activity activity, String text) {
        // Throws if no view shows the text, which fails the test at the click.
        withText(activity.getWindow().getDecorView(), text).performClick();
    }

    private static GroupModel model(JsonObject row) {
        return new Gson().fromJson(row, GroupModel.class);
    }

    private void longPressAndChoose(MainActivity activity, int position, int action) {
        ListView list = activity.findViewById(R.id.group_list);
        // The id is always 0; only the position selects the group.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
        // action is the index in the long-press menu; 0 is the lock entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        settle();
    }

    @Test
    public void homeListsGroupsAndUserAndOpensTappedGroup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle() lets the group list request and the user info load finish.
        settle();

        ListView list = activity.findViewById(R.id.group_list);
        // Both the owned and the joined group are listed.
        assertEquals(2, list.getAdapter().getCount());
        // The owned group comes first, so position 0 is it in the long-press tests.
        assertEquals("高一(1)班", ((GroupModel) list.getAdapter().getItem(0)).getName());
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.home_nickname)).getText().toString());

        // Tapping position 1 opens the joined group's detail screen.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), next.getComponent().getClassName());
        // The group travels as a parcelable under group_info; its id is compared as a long.
        assertEquals(joinedGroup.get("id").getAsLong(), ((GroupModel) next.getParcelableExtra("group_info")).getId().longValue());
    }

    @Test
    public void homeAfterRegistrationAsksForInviteCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("invite", true);
        // The invite extra makes the home screen start the invite code screen as soon as it is set
        // up, with no request to wait for.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(InviteCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressLocksOwnGroupButNotOneAlreadyLocked() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // Locking the own group succeeds and updates the stored row.
        longPressAndChoose(activity, 0, 0);
        assertEquals(1, ownGroup.get("lockStatus").getAsInt());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        ListView list = activity.findViewById(R.id.group_list);
        // The list row itself shows the new lock status without reopening the screen.
        assertEquals(1, ((GroupModel) list.getAdapter().getItem(0)).getLockStatus());

        // The joined group is already locked, so the app refuses before sending a request and the
        // row stays at 1.
        longPressAndChoose(activity, 1, 0);
        assertEquals("该群组已锁定", ShadowToast.getTextOfLatestToast());
        assertEquals(1, joinedGroup.get("lockStatus").getAsInt());
    }

    @Test
    public void refusedLockShowsTheRefusalNotSuccess() {
        // The lock route now answers with error code 1 and a message, which the app must show
        // instead of the success toast.
        answer("group/lock", call -> call.fail(1, "只有群主可以锁定群组"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        longPressAndChoose(activity, 0, 0);
        assertEquals("只有群主可以锁定群组", ShadowToast.getTextOfLatestToast());
        // The refusal left the stored group unlocked.
        assertEquals(0, ownGroup.get("lockStatus").getAsInt());
    }

    @Test
    public void createGroupStoresItAndReloadsHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The create entry is found by its label, with no view id.
        click(home, "创建群组");
        assertEquals(CreateGroupActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The create screen is built separately because Robolectric does not launch started
        // activities.
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        // Saving with no name shows a toast and keeps the screen open.
        activity.findViewById(R.id.title_right).performClick();
        settle();
        assertEquals("请填写群组名称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.group_name)).setText("初三(2)班");
        ((EditText) activity.findViewById(R.id.group_school)).setText("实验中学");
        activity.findViewById(R.id.group_grade).performClick();
        // Picks the third grade option from the grade dialog and copies its text into the field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("三年级", ((EditText) activity.findViewById(R.id.group_grade)).getText().toString());
        activity.findViewById(R.id.title_right).performClick();
        settle();

        assertTrue(activity.isFinishing());
        // The new group is stored with the chosen grade and the signed-in teacher as owner.
        JsonObject stored = backend.data.find("groups", "name", "初三(2)班");
        assertEquals("三年级", stored.get("grade").getAsString());
        assertEquals(teacher.get("id").getAsLong(), stored.get("ownerId").getAsLong());
        // A second settle() lets the home screen's reload after the creation finish.
        settle();
        // The home list now holds three groups.
        assertEquals(3, ((ListView) home.findViewById(R.id.group_list)).getAdapter().getCount());
    }

    @Test
    public void modifyGroupSavesFieldsAndBroadcastsTheGroup() {
        Intent intent = new Intent().putExtra("group_info", model(ownGroup));
        // The edit screen fills its fields from the group_info extra.
        ModifyGroupActivity activity = Robolectric.buildActivity(ModifyGroupActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.group_name);
        assertEquals("高一(1)班", name.getText().toString());

        name.setText("高一(1)班·物理");
        activity.findViewById(R.id.title_right).performClick();
        settle();

        assertTrue(activity.isFinishing());
        assertEquals("高一(1)班·物理", ownGroup.get("name").getAsString());
        // The last broadcast sent must be the one carrying the edited group.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent done = sent.get(sent.size() - 1);
        assertEquals("com.pingshifen.teacher.modify_group_complete", done.getAction());
        assertEquals("高一(1)班·物理", ((GroupModel) done.getParcelableExtra("group_info")).getName());
    }

    @Test
    public void groupOptionsLockTheGroupAndExitAJoinedOne() {
        Intent own = new Intent().putExtra("group_info", model(ownGroup));
        GroupMoreActivity options = Robolectric.buildActivity(GroupMoreActivity.class, own).setup().get();
        // The lock button on the options screen locks the owned group.
        options.findViewById(R.id.btn_lock_group).performClick();
        settle();
        assertEquals(1, ownGroup.get("lockStatus").getAsInt());

        // The owner is no member of their own group: the stand-in refuses and the group stays.
        click(options, "退出群组");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("你不是该群组的成员", ShadowToast.getTextOfLatestToast());
        // After the refusal the wait dialog has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Intent joined = new Intent().putExtra("group_info", model(joinedGroup));
        // A fresh options screen for the joined group, where the teacher is a member.
        options = Robolectric.buildActivity(GroupMoreActivity.class, joined).setup().get();
        click(options, "退出群组");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("已退出群组", ShadowToast.getTextOfLatestToast());
        // Exiting removed the teacher's membership row from the joined group.
        assertTrue(backend.data.findAll("members", "gid", joinedGroup.get("id").getAsString()).isEmpty());
    }

    /** On a cut network the group edit and the exit close the wait dialog and say so. */
    @Test
    public void groupEditAndExitFailShown() throws IOException {
        ModifyGroupActivity modify = Robolectric.buildActivity(ModifyGroupActivity.class,
                new Intent().putExtra("group_info", model(ownGroup))).setup().get();
        // The network is cut after the screen has loaded its fields.
        cutNetwork();
        modify.findViewById(R.id.title_right).performClick();
        settle();
        assertFailureShown();
        // On failure the edit screen stays open for another try.
        assertFalse(modify.isFinishing());

        // Clearing the toast keeps the next check from passing on the previous failure's toast.
        ShadowToast.reset();
        GroupMoreActivity options = Robolectric.buildActivity(GroupMoreActivity.class,
                new Intent().putExtra("group_info", model(joinedGroup))).setup().get();
        click(options, "退出群组");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFailureShown();
    }

    @Test
    public void studentHomeShowsThreePagesAndTheGroups() {
        MainStudentActivity activity = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        settle();

        ViewPager pager = activity.findViewById(R.id.student_pager);
        // The student home pager has three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // Page 0 is the group list fragment, which shows the same two groups.
        GroupListFragment groups = (GroupListFragment) MainStudentActivity.getFragments(activity).get(0);
        assertEquals(2, ((ListView) groups.findViewById(R.id.group_list)).getAdapter().getCount());
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.home_nickname)).getText().toString());
    }

    @Test
    public void logoutLeavesForTheLoggedOutScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The logout entry is found by its label.
        click(activity, "退出登录");
        settle();

        assertEquals(NoLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout stores an empty string as the saved user token.
        assertEquals("", AppUtil.getString(activity, "com.pingshifen.teacher.UserToken"));
        // The backend no longer holds the session token for the teacher's id.
        assertNull(backend.data.tokens.get("token-" + teacher.get("id").getAsString()));
    }
}
