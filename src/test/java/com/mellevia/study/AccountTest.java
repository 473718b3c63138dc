/*
 * Robolectric tests that drive the account screens by typing into views and clicking. Each test
 * follows a started activity by opening it with the intent the previous screen sent. Helpers here
 * find views by id and check the next started activity, while addUser, signIn, waitForRequests,
 * cutNetwork, pointAppAtBackend, answer and assertFailureShown come from AppTestBase. Outcomes are
 * read from three places: the screen or toast, the stored token preference, and backend.data's
 * tables and token map.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.tools.AppUtil;
import com.google.gson.JsonObject;
import com.mellevia.study.activity.ChangePasswordActivity;
import com.mellevia.study.activity.ForgotActivity;
import com.mellevia.study.activity.LoginActivity;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.activity.NoLoginActivity;
import com.mellevia.study.activity.Register2Activity;
import com.mellevia.study.activity.Register3Activity;
import com.mellevia.study.activity.RegisterActivity;
import com.mellevia.study.activity.ResetPasswordActivity;
import com.mellevia.study.activity.SettingActivity;
import com.mellevia.study.activity.WebViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The account jobs, each from its first screen against the backend stand-in. */
public class AccountTest extends AppTestBase {

    /**
     * Preference key that holds the session token. Tests compare it with AppApplication.userToken
     * after a login, and expect an empty string after a logout or a password reset.
     */
    private static final String TOKEN_KEY = "com.pingshifen.teacher.UserToken";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready
        // before the helpers touch them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next screen the activity started, checked to be of the class. */
    private static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started screens in order. If nothing was started, the null intent makes getComponent
        // throw rather than fail the assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        // The register and forgot screens ask for confirmation before requesting a code. Pressing
        // the positive button sends that request, so the wait follows it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
    }

    /**
     * Opens a new LoginActivity on each call, so a wrong attempt and a right one are checked on
     * separate screens.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_account, phone);
        type(login, R.id.login_password, password);
        click(login, R.id.login_login);
        waitForRequests();
        return login;
    }

    private static String codeSentTo(String phone) {
        // Reads the code the backend recorded for the number, the same value a user would receive.
        return backend.data.find("codes", "phone", phone).get("code").getAsString();
    }

    /**
     * The start screen offers two buttons; each click is checked by consuming the started intent
     * before the next click.
     */
    @Test
    public void startWithoutTokenOffersLoginAndRegister() {
        NoLoginActivity start = open(NoLoginActivity.class);
        click(start, R.id.no_login_login);
        next(start, LoginActivity.class);
        click(start, R.id.no_login_register);
        next(start, RegisterActivity.class);
    }

    @Test
    public void startWithTokenOpensMain() {
        // Signing in before the start screen opens means the stored token is already present when
        // that screen checks it.
        signIn(addUser("13800000000", "pw", "赵老师"));
        NoLoginActivity start = open(NoLoginActivity.class);
        next(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void loginStoresTokenAndWrongPasswordIsShown() {
        JsonObject user = addUser("13800000001", "secret", "王老师");
        LoginActivity wrong = login("13800000001", "oops");
        // A wrong password shows the same message both in the screen's message view and as a
        // toast, and starts no screen.
        assertEquals("账号或密码错误", text(wrong, R.id.login_message));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        LoginActivity right = login("13800000001", "secret");
        next(right, MainActivity.class);
        assertTrue(right.isFinishing());
        // A successful login must leave the token in three places that agree: the static field,
        // the preference, and the backend's token map pointing at this user's id.
        assertEquals(AppApplication.userToken, AppUtil.getString(app(), TOKEN_KEY));
        assertEquals(user.get("id").getAsLong(), (long) backend.data.tokens.get(AppApplication.userToken));
        assertEquals(user.get("id").getAsLong(), AppApplication.userId);
    }

    /**
     * A full registration: phone and password, then profile fields, then the SMS code. A wrong
     * code must create no account, and the right one must create it and log the user in.
     */
    @Test
    public void registerInThreeStepsThenLogIn() {
        RegisterActivity first = open(RegisterActivity.class);
        type(first, R.id.register_first, "13900000002");
        type(first, R.id.register_second, "pw1");
        click(first, R.id.register_next);

        Register2Activity second = open(Register2Activity.class, next(first, Register2Activity.class));
        type(second, R.id.register2_first, "孙老师");
        type(second, R.id.register2_second, "第一中学");
        type(second, R.id.register2_third, "一级教师");
        click(second, R.id.female);
        click(second, R.id.register2_next);
        confirmDialog();
        Intent toThird = next(second, Register3Activity.class);
        // The default passed to getBooleanExtra is the opposite of the expected value, so a
        // missing extra also fails the check; the same pattern appears at the later forgot and
        // invite checks.
        assertFalse(toThird.getBooleanExtra("forgot", true));
        assertTrue(second.isFinishing());

        Register3Activity third = open(Register3Activity.class, toThird);
        Button retry = (Button) third.findViewById(R.id.register3_retry);
        // The resend button starts disabled with a 60-second countdown. Idling the main looper 1 s
        // shows 59, and 60 s more re-enables it with the plain resend text.
        assertFalse(retry.isEnabled());
        assertEquals("60秒后重新发送", retry.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新发送", retry.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(retry.isEnabled());
        assertEquals("重新发送", retry.getText().toString());

        String firstCode = codeSentTo("13900000002");
        retry.performClick();
        waitForRequests();
        String code = codeSentTo("13900000002");
        assertFalse(retry.isEnabled());

        // Builds a code that is sure to be wrong. If the resend gave a new code, the old one is
        // typed; if it repeated the same code, a 0 is appended, so 123456 becomes 1234560.
        type(third, R.id.register3_code, firstCode.equals(code) ? code + "0" : firstCode);
        click(third, R.id.register3_confirm);
        waitForRequests();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.data.find("users", "phone", "13900000002"));

        type(third, R.id.register3_code, code);
        click(third, R.id.register3_confirm);
        waitForRequests();
        // The invite extra marks the main screen reached straight after registration.
        assertTrue(next(third, MainActivity.class).getBooleanExtra("invite", false));
        assertEquals(AppApplication.userToken, AppUtil.getString(app(), TOKEN_KEY));
        JsonObject user = backend.data.find("users", "phone", "13900000002");
        assertEquals("孙老师", user.get("nickname").getAsString());
        assertEquals(2, user.get("gender").getAsInt());

        // The password from the first step must work for a later login.
        next(login("13900000002", "pw1"), MainActivity.class);
    }

    /**
     * A number not in the users table is refused with a toast. A registered one goes through the
     * shared code screen in forgot mode to the reset screen, which clears the stored token and
     * returns to login.
     */
    @Test
    public void forgotPasswordResetsItByCode() {
        addUser("13700000003", "old", "李老师");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_forgot);
        ForgotActivity forgot = open(ForgotActivity.class, next(login, ForgotActivity.class));
        type(forgot, R.id.forgot_phone, "13700000004");
        click(forgot, R.id.forgot_next);
        confirmDialog();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.forgot_phone, "13700000003");
        click(forgot, R.id.forgot_next);
        confirmDialog();
        Intent toCode = next(forgot, Register3Activity.class);
        assertTrue(toCode.getBooleanExtra("forgot", false));

        Register3Activity code = open(Register3Activity.class, toCode);
        type(code, R.id.register3_code, codeSentTo("13700000003"));
        click(code, R.id.register3_confirm);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next(code, ResetPasswordActivity.class));
        type(reset, R.id.reset_first, "new1");
        type(reset, R.id.reset_second, "new1");
        click(reset, R.id.reset_confirm);
        waitForRequests();
        next(reset, LoginActivity.class);
        // A successful reset finishes the whole chain of screens it came through.
        assertTrue(reset.isFinishing() && code.isFinishing() && forgot.isFinishing());
        assertEquals("", AppUtil.getString(app(), TOKEN_KEY));

        // After the reset the old password is refused and the new one works.
        assertEquals("账号或密码错误", text(login("13700000003", "old"), R.id.login_message));
        next(login("13700000003", "new1"), MainActivity.class);
    }

    /** The code request fails, then is refused with a positive code; the code's login fails. */
    @Test
    public void failedOrRefusedRegisterStepsAreShown() throws Exception {
        // With the network cut, the code request fails visibly. Once the backend is reachable
        // again, an answer with a positive code is shown as a toast and leaves the screen open.
        RegisterActivity first = open(RegisterActivity.class);
        type(first, R.id.register_first, "13900000012");
        type(first, R.id.register_second, "pw1");
        click(first, R.id.register_next);
        Register2Activity second = open(Register2Activity.class, next(first, Register2Activity.class));
        type(second, R.id.register2_first, "孙老师");
        cutNetwork();
        click(second, R.id.register2_next);
        confirmDialog();
        assertFailureShown();

        pointAppAtBackend();
        answer("user/code", call -> call.fail(1, "发送过于频繁"));
        click(second, R.id.register2_next);
        confirmDialog();
        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
        assertFalse(second.isFinishing());

        // The refused request started no code screen, so the intent for it is built by hand from
        // the second screen's user info.
        Register3Activity third = open(Register3Activity.class, new Intent()
                .putExtra("user_info", Register2Activity.getUserInfo(second)).putExtra("forgot", false));
        type(third, R.id.register3_code, "123456");
        cutNetwork();
        click(third, R.id.register3_confirm);
        waitForRequests();
        assertFailureShown();
    }

    /** The code request and the reset fail for want of a network; then the code request is refused. */
    @Test
    public void failedPasswordResetStepsAreShown() throws Exception {
        // The same failure path on the forgot chain: a cut network at the code request and again
        // at the reset confirm. Afterwards a refusal of user/forgot is shown without opening the
        // code screen.
        addUser("13700000013", "old", "李老师");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_forgot);
        ForgotActivity forgot = open(ForgotActivity.class, next(login, ForgotActivity.class));
        type(forgot, R.id.forgot_phone, "13700000013");
        cutNetwork();
        click(forgot, R.id.forgot_next);
        confirmDialog();
        assertFailureShown();

        pointAppAtBackend();
        click(forgot, R.id.forgot_next);
        confirmDialog();
        Register3Activity code = open(Register3Activity.class, next(forgot, Register3Activity.class));
        type(code, R.id.register3_code, codeSentTo("13700000013"));
        click(code, R.id.register3_confirm);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next(code, ResetPasswordActivity.class));
        type(reset, R.id.reset_first, "new1");
        type(reset, R.id.reset_second, "new1");
        cutNetwork();
        click(reset, R.id.reset_confirm);
        waitForRequests();
        assertFailureShown();

        pointAppAtBackend();
        answer("user/forgot", call -> call.fail(1, "发送过于频繁"));
        click(forgot, R.id.forgot_next);
        confirmDialog();
        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void unreadableLoginReplyIsShown() {
        // The login endpoint replies with a body that is not JSON; the login must start nothing
        // and show the failure.
        answer("user/login", call -> "<html>error</html>");
        assertNull(shadowOf(login("13800000009", "pw")).getNextStartedActivity());
        assertFailureShown();
    }

    @Test
    public void changePasswordFromSettings() {
        JsonObject user = addUser("13600000005", "old", "周老师");
        signIn(user);
        // Kept before the change because a successful change replaces the token. The old one must
        // vanish from the backend's map while the new one maps to the same user.
        String oldToken = AppApplication.userToken;
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.setting_change_password);
        ChangePasswordActivity change = open(ChangePasswordActivity.class, next(settings, ChangePasswordActivity.class));
        type(change, R.id.change_first, "wrong");
        type(change, R.id.change_second, "new2");
        type(change, R.id.change_third, "new2");
        // First attempt with a wrong old password: a toast, and the screen stays open.
        click(change, R.id.change_confirm);
        waitForRequests();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(change, R.id.change_first, "old");
        click(change, R.id.change_confirm);
        waitForRequests();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // The change is announced with the userinfo_update_complete broadcast so other screens can
        // refresh.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "com.pingshifen.teacher.userinfo_update_complete".equals(sent.getAction())));
        assertEquals("new2", user.get("password").getAsString());
        assertFalse(backend.data.tokens.containsKey(oldToken));
        assertEquals(user.get("id").getAsLong(), (long) backend.data.tokens.get(AppApplication.userToken));
        assertEquals(AppApplication.userToken, AppUtil.getString(app(), TOKEN_KEY));
    }

    @Test
    public void settingsSwitchesAreSavedAndCacheCleared() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        // Clicking the checkbox both toggles and saves it. A second settings screen reads the
        // saved value back, and the other switch, never touched, stays unchecked.
        click(settings, R.id.setting_page_correct);
        assertTrue(AppUtil.getBoolean(app(), "com.pingshifen.teacher.pageCorrect"));
        SettingActivity again = open(SettingActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.setting_page_correct)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.setting_page_need_detail)).isChecked());

        // A file is planted in the image loader's disk cache so clearing can be checked by its
        // removal.
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "avatar");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(again, R.id.setting_clear_cache);
        // Polls until the toast appears, because clearing is not tied to a backend request that
        // waitForRequests would cover.
        assertTrue(waitFor(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(cached.exists());
    }

    /** The stand-in forgets the stored token: home reloads and keeps the user info it holds. */
    @Test
    public void forgottenTokenKeepsHeldUserInfo() {
        // With every token cleared in the backend, the home screen's reload gets no user data. The
        // nickname already held must still be shown and kept in AppApplication.userInfo.
        signIn(addUser("13500000008", "pw", "孙老师"));
        MainActivity main = open(MainActivity.class);
        settle();
        backend.data.tokens.clear();
        MainActivity.refreshData(main);
        settle();
        assertEquals("孙老师", text(main, R.id.home_nickname));
        assertEquals("孙老师", AppApplication.userInfo.getNickname());
    }

    @Test
    public void logoutFromMainEndsTheSessionEverywhere() {
        signIn(addUser("13500000006", "pw", "吴老师"));
        String token = AppApplication.userToken;
        MainActivity main = open(MainActivity.class);
        // A settings screen is opened as well, to check that a logout from main finishes other
        // open screens too.
        SettingActivity settings = open(SettingActivity.class);

        main.onLogoutClick(null);
        waitForRequests();
        next(main, NoLoginActivity.class);
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertEquals("", AppApplication.userToken);
        assertEquals("", AppUtil.getString(app(), TOKEN_KEY));
        // Logout must also remove the token from the backend's map, not just forget it locally.
        assertFalse(backend.data.tokens.containsKey(token));
    }

    @Test
    public void logoutFromStudentHomeWorksWithoutServer() throws Exception {
        signIn(addUser("13500000007", "pw", "郑同学"));
        MainStudentActivity home = open(MainStudentActivity.class);
        waitForRequests();
        assertEquals("郑同学", AppApplication.userInfo.getNickname());
        // The network is cut before the logout, so the local session must be cleared even when the
        // server cannot be reached.
        cutNetwork();
        home.onLogoutClick(null);
        waitForRequests();
        next(home, NoLoginActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", AppApplication.userToken);
        assertEquals("", AppUtil.getString(app(), TOKEN_KEY));
    }

    @Test
    public void aboutPageShowsItsTitle() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.setting_about);
        WebViewActivity page = open(WebViewActivity.class, next(settings, WebViewActivity.class));
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // The about page is loaded from the app's raw resources. The title the page reports is
        // copied into the screen's title view.
        assertEquals("file:///android_res/raw/account_about.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "关于");
        assertEquals("关于", text(page, R.id.title_text));
    }

    @Test
    public void networkChangeStoresTypeAndUpdatesConfig() {
        open(NoLoginActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Reset to 0 so that any update triggered by the broadcast shows up as a value above 0.
        OnlineConfigAgent.getInstance().lastUpdate = 0;
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The connectivity broadcast must record the active network type, here Wi-Fi, as the
        // string wifi.
        assertEquals("wifi", AppApplication.getInstance().getNetworkType());
        assertTrue(OnlineConfigAgent.getInstance().lastUpdate > 0);
    }
}
