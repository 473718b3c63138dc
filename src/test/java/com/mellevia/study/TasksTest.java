/*
 * Drives the task, reward, invitation and withdrawal screens under Robolectric against the
 * in-memory backend of AppTestBase. Each test seeds users, balances or groups straight into
 * backend.data and opens a screen with open(). It then clicks views and checks toasts, the next
 * started intent and the backend rows. Navigation is never followed by itself: next() takes the
 * intent the shadow recorded, and the test opens the target screen itself. answer() replaces the
 * reply of one route. Tests that call cutNetwork() call pointAppAtBackend() before the backend
 * must answer again.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mellevia.study.activity.InviteCodeActivity;
import com.mellevia.study.activity.InviteDetailsActivity;
import com.mellevia.study.activity.MoneyTakeAlipayActivity;
import com.mellevia.study.activity.MoneyTakePhoneActivity;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.activity.TaskDetailActivity;
import com.mellevia.study.activity.TaskInviteDetailActivity;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** Tasks, rewards, invitations and withdrawals, each from its first screen against the stand-in. */
public class TasksTest extends AppTestBase {

    /**
     * setup() brings the screen to resumed, and settle() then runs the work the screen started
     * while starting. The callers read loaded lists and labels right after open() returns, so they
     * depend on this order.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each started screen
     * can be checked once. When nothing was started it returns null, and the next line then throws
     * a NullPointerException rather than failing the assertion.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Works for any view id whose view is a TextView or a subclass of it; any other view fails the
     * cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every such user has the password "secret1". signIn makes the user the app's current login,
     * so screens opened afterwards act as this user.
     */
    private static JsonObject teacher(String phone, String nickname) {
        JsonObject user = addUser(phone, "secret1", nickname);
        signIn(user);
        return user;
    }

    /** The task screen, as home opens it, with its lists loaded. */
    private static TaskActivity tasks() {
        return open(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
    }

    /** Taps a row of the task list; returns the detail screen it opens. */
    private static Intent tap(TaskActivity activity, int position, Class<?> detail) {
        // performItemClick is called with no view and uses the position as the row id as well. The
        // tests rely on row 0 being the invite task and row 1 the group task.
        ListView list = (ListView) activity.findViewById(R.id.listview);
        list.performItemClick(null, position, position);
        return next(activity, detail);
    }

    private static double balance(JsonObject user) {
        // Throws a NullPointerException when the user has no amounts row, so call it only after
        // setBalance or a backend action has made one.
        return backend.data.find("amounts", "uid", user.get("id").getAsString()).get("amount").getAsDouble();
    }

    private static void setBalance(JsonObject user, double amount) {
        JsonObject row = new JsonObject();
        // Each call adds a new row rather than updating one, so it is meant to be called once per
        // user.
        row.addProperty("uid", user.get("id").getAsLong());
        row.addProperty("amount", amount);
        backend.data.table("amounts").add(row);
    }

    @Test
    public void taskScreenListsTasksAndBalance() {
        JsonObject user = teacher("13800000001", "王老师");
        setBalance(user, 8);
        TaskActivity activity = tasks();

        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The task list has three rows, and a balance of 8 is shown with two decimals, as 8.00.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("王老师", text(activity, R.id.task_nickname));
        assertEquals("余额：8.00元", text(activity, R.id.task_amount));
        // Both taps are checked on one screen, because next() consumes each started intent in
        // turn. Only the second intent is opened.
        tap(activity, 0, TaskInviteDetailActivity.class);
        Intent detail = tap(activity, 1, TaskDetailActivity.class);
        TaskDetailActivity screen = open(TaskDetailActivity.class, detail);
        assertEquals("创建第一个群组", text(screen, R.id.task_detail_name));
        assertEquals("领取任务", text(screen, R.id.task_detail_action));
    }

    @Test
    public void failedTaskListIsRetriedFromItsDialog() throws Exception {
        teacher("13800000009", "王老师");
        // The network is cut before the screen opens, so its first load fails and the empty view
        // is shown instead of the list.
        cutNetwork();
        TaskActivity activity = tasks();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_empty).getVisibility());

        activity.findViewById(R.id.task_empty).performClick();
        // The backend is reachable again before the dialog's retry button is pressed, so the retry
        // succeeds and fills all three rows.
        pointAppAtBackend();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(3, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void takenTaskIsDoneThenSharedAndPaidOnce() throws Exception {
        JsonObject user = teacher("13800000002", "李老师");
        // A controller is kept rather than the activity alone, so the screen can be destroyed
        // after it finishes.
        ActivityController<TaskDetailActivity> take = Robolectric.buildActivity(TaskDetailActivity.class, tap(tasks(), 1, TaskDetailActivity.class)).setup();
        take.get().findViewById(R.id.task_detail_action).performClick();
        settle();
        assertEquals("任务领取成功，赶快去完成任务吧", ShadowToast.getTextOfLatestToast());
        assertTrue(take.get().isFinishing());
        // Each detail screen is destroyed once checked, so the stale screen below is the only one
        // alive when the share broadcast is sent.
        take.destroy();

        // the task's goal: a group of the user's
        JsonObject group = new JsonObject();
        group.addProperty("name", "初二(3)班");
        group.addProperty("ownerId", user.get("id").getAsLong());
        backend.data.insert("groups", group);

        // Reopening from the task list lets the list reflect the new group, and the detail screen
        // then offers sharing instead of taking the task.
        Intent data = tap(tasks(), 1, TaskDetailActivity.class);
        ActivityController<TaskDetailActivity> claim = Robolectric.buildActivity(TaskDetailActivity.class, data).setup();
        assertEquals("分享领取奖励", text(claim.get(), R.id.task_detail_action));
        claim.get().findViewById(R.id.task_detail_action).performClick();
        Intent chooser = shadowOf(claim.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我刚用平时分完成了<创建第一个群组>任务，获得了【5.00元】现金奖励", send.getStringExtra(Intent.EXTRA_TEXT));
        // an app is chosen: the chooser reports it
        IntentSender done = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // Sending the chooser's result IntentSender with code 0 and no handlers stands in for the
        // user picking an app. That is what makes the screen claim the reward.
        done.sendIntent(claim.get(), 0, null, null, null);
        settle();
        assertEquals("奖励领取成功，快到余额查看吧", ShadowToast.getTextOfLatestToast());
        assertEquals(5.0, balance(user), 0);
        assertTrue(claim.get().isFinishing());
        claim.destroy();

        // a share from a screen still showing the old state claims again: refused, paid once
        TaskDetailActivity stale = open(TaskDetailActivity.class, data);
        // The broadcast action is the one the detail screen reacts to after a share. Sending it
        // directly replays a claim without going through the chooser.
        stale.sendBroadcast(new Intent("com.pingshifen.teacher.share_complete"));
        settle();
        assertEquals(5.0, balance(user), 0);
        assertEquals(20, backend.data.find("rewards", "taskId", "1").get("status").getAsInt());
    }

    /** The code of a user, given on the user's first visit to the tasks. */
    private static String inviteCodeOf(JsonObject user) {
        signIn(user);
        tasks();
        return user.get("inviteCode").getAsString();
    }

    @Test
    public void inviteCodeIsBoundThenTasksOpen() {
        JsonObject inviter = addUser("13800000003", "secret1", "张老师");
        // inviteCodeOf signs the inviter in, and teacher() then signs in the invitee. The bind
        // below is made as the invitee.
        String code = inviteCodeOf(inviter);
        JsonObject invitee = teacher("13800000004", "赵老师");

        InviteCodeActivity activity = open(InviteCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteCodeActivity.class));
        ((TextView) activity.findViewById(R.id.invite_code_input)).setText("999999");
        activity.findViewById(R.id.invite_bind).performClick();
        settle();
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.invite_code_input)).setText(code);
        activity.findViewById(R.id.invite_bind).performClick();
        settle();
        assertEquals("邀请码绑定成功", ShadowToast.getTextOfLatestToast());
        next(activity, TaskActivity.class);
        // inviterId is read from the invitee's object, which the bind updated in place.
        assertEquals(inviter.get("id").getAsLong(), invitee.get("inviterId").getAsLong());
    }

    @Test
    public void inviteTaskShowsCodeAndInvitees() {
        JsonObject inviter = addUser("13800000005", "secret1", "孙老师");
        String code = inviteCodeOf(inviter);
        JsonObject invitee = addUser("13800000006", "secret1", "周老师");
        // The link is written straight into the row, with no bind. The inviter is still signed in
        // from inviteCodeOf, so the invite screen shows the inviter's code and invitees.
        invitee.addProperty("inviterId", inviter.get("id").getAsLong());

        TaskInviteDetailActivity invite = open(TaskInviteDetailActivity.class, tap(tasks(), 0, TaskInviteDetailActivity.class));
        assertEquals(code, text(invite, R.id.invite_code));
        // A long click on the code copies it, and the primary clip's first item holds that text.
        invite.findViewById(R.id.invite_code).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        invite.findViewById(R.id.invite_details).performClick();
        InviteDetailsActivity details = open(InviteDetailsActivity.class, next(invite, InviteDetailsActivity.class));
        ListView list = (ListView) details.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("周老师", ((UserInfoModel) list.getAdapter().getItem(0)).getNickname());
    }

    /** Withdraws with a positive refusal, then a body that is no reply, then with no network. */
    private void withdrawalFailuresAreShown(Activity screen) throws Exception {
        ((TextView) screen.findViewById(R.id.money_account)).setText("13800000010");
        answer("task/withdraw", call -> call.fail(1, null));
        withdraw(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // A body that is not JSON, given with a normal reply, must show the failure instead of
        // being treated as success.
        answer("task/withdraw", call -> "<html>error</html>");
        withdraw(screen);
        assertFailureShown();

        cutNetwork();
        withdraw(screen);
        assertFailureShown();
        pointAppAtBackend();
    }

    private static void withdraw(Activity screen) {
        // The withdraw button asks for confirmation first, so the dialog's positive button is what
        // sends the request.
        screen.findViewById(R.id.money_withdraw).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void refusedOrFailedWithdrawalsAreShown() throws Exception {
        JsonObject user = teacher("13800000010", "郑老师");
        setBalance(user, 8);
        TaskActivity activity = tasks();
        activity.findViewById(R.id.task_withdraw).performClick();
        // The withdraw button opens a list dialog. Item 0 leads to the Alipay screen and item 1 to
        // the phone screen, as next() confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        withdrawalFailuresAreShown(open(MoneyTakeAlipayActivity.class, next(activity, MoneyTakeAlipayActivity.class)));
        activity.findViewById(R.id.task_withdraw).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        withdrawalFailuresAreShown(open(MoneyTakePhoneActivity.class, next(activity, MoneyTakePhoneActivity.class)));
        // No attempt succeeded, so the seeded balance of 8 must be unchanged.
        assertEquals(8.0, balance(user), 0);
    }

    @Test
    public void failedTaskTakeIsShown() throws Exception {
        teacher("13800000011", "冯老师");
        Intent detail = tap(tasks(), 1, TaskDetailActivity.class);
        // The detail screen is opened while the network works, so only the later take request
        // fails.
        TaskDetailActivity screen = open(TaskDetailActivity.class, detail);
        cutNetwork();
        screen.findViewById(R.id.task_detail_action).performClick();
        settle();
        assertFailureShown();
    }

    @Test
    public void inviteBindAnsweredWithNoReplyIsShown() {
        teacher("13800000012", "陈老师");
        answer("invite/bind", call -> "<html>error</html>");
        InviteCodeActivity activity = open(InviteCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteCodeActivity.class));
        ((TextView) activity.findViewById(R.id.invite_code_input)).setText("100001");
        activity.findViewById(R.id.invite_bind).performClick();
        settle();
        assertFailureShown();
    }

    /** A later page answered without data ends the list, keeping the invitees shown. */
    @Test
    public void invitePageWithoutDataKeepsTheList() {
        JsonObject inviter = teacher("13800000013", "褚老师");
        for (int i = 0; i < 30; i++) {
            // Thirty invitees fill at least the first page, so scrolling to the end asks for a
            // later page.
            addUser("1390000" + (1000 + i), "pw", "老师" + i).addProperty("inviterId", inviter.get("id").getAsLong());
        }
        // visible() attaches and lays out the list, so that scrolling can reach its last row and
        // ask for more.
        InviteDetailsActivity details = Robolectric.buildActivity(InviteDetailsActivity.class).setup().visible().get();
        settle();
        ListView list = (ListView) details.findViewById(R.id.listview);
        assertEquals(30, list.getAdapter().getCount());
        // A one-element array holds the count, because the lambda can only capture effectively
        // final variables.
        int[] asked = {0};
        answer("invite/list", call -> {
            asked[0]++;
            return call.ok(null);
        });
        list.setSelection(29);
        settle();
        // Exactly one further page is asked for, even though that page holds no data.
        assertEquals(1, asked[0]);
        assertEquals(30, list.getAdapter().getCount());
    }

    @Test
    public void balanceIsWithdrawnToAlipayThenRefusedBeyondIt() {
        JsonObject user = teacher("13800000007", "吴老师");
        setBalance(user, 8);
        TaskActivity activity = tasks();
        activity.findViewById(R.id.task_withdraw).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        MoneyTakeAlipayActivity alipay = open(MoneyTakeAlipayActivity.class, next(activity, MoneyTakeAlipayActivity.class));
        ((TextView) alipay.findViewById(R.id.money_account)).setText("wu@example.com");
        alipay.findViewById(R.id.money_withdraw).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("提现申请成功,我们会在1个工作日内审核并打款,请耐心等待,谢谢", ShadowToast.getTextOfLatestToast());
        // After success the Alipay screen starts the task screen with refresh set to true, and the
        // balance row drops to 0.
        assertTrue(next(alipay, TaskActivity.class).getBooleanExtra("refresh", false));
        assertEquals(0.0, balance(user), 0);
        // The row read is the first one in withdrawals. With the size check at the end, it shows
        // the refused attempt added nothing.
        JsonObject withdrawal = backend.data.table("withdrawals").get(0);
        assertEquals("wu@example.com", withdrawal.get("account").getAsString());
        assertEquals(8.0, withdrawal.get("amount").getAsDouble(), 0);

        // the task screen still shows the old balance: a phone withdrawal of it is refused
        activity.findViewById(R.id.task_withdraw).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MoneyTakePhoneActivity phone = open(MoneyTakePhoneActivity.class, next(activity, MoneyTakePhoneActivity.class));
        ((TextView) phone.findViewById(R.id.money_account)).setText("13800000007");
        phone.findViewById(R.id.money_withdraw).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.data.table("withdrawals").size());
    }
}
