/*
 * Checks the profile screens, email and photo authentication, and the school and course pickers
 * under Robolectric, driving views and dialogs and reading the test backend's rows. Each test
 * signs in a fresh user through signedIn, builds the activity, clicks, and calls waitForRequests
 * so requests and their callbacks finish before asserting. Camera steps go through takePicture,
 * which writes PHOTO to the path the activity asked for and delivers the result. Failure tests cut
 * the network with cutNetwork and call assertFailureShown after each step, and pointAppAtBackend
 * restores the network.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellevia.study.activity.SUserInfoActivity;
import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.activity.SelectSchoolActivity;
import com.mellevia.study.activity.UserAuthEmailActivity;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.mellevia.study.activity.UserAuthPhotoActivity;
import com.mellevia.study.activity.UserInfoActivity;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.data.model.SchoolModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;

/** Profile and teacher authentication, each job from its screen against the backend stand-in. */
public class ProfileTest extends AppTestBase {

    /**
     * Bytes written as the captured photo; the avatar test expects the stored upload to hold
     * exactly their Base64 form.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};

    /**
     * Creates a user with the given phone, the shared password and a nickname built from the
     * phone, then signs in as that user; each test passes a distinct phone.
     */
    private static JsonObject signedIn(String phone) {
        JsonObject user = addUser(phone, "secret1", "Teacher " + phone);
        signIn(user);
        return user;
    }

    /** Clicks the row holding the view, as its onClick is on the row. */
    private static void clickRow(Activity activity, int id) {
        ((View) activity.findViewById(id).getParent()).performClick();
    }

    /** Answers the camera intent the activity started by writing a photo where it asked. */
    private static File takePicture(Activity activity) throws Exception {
        // Idling first lets pending main-thread work run, so the camera intent has been started
        // before it is taken.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT holds the file the activity expects the photo in, and its path is written
        // directly.
        File file = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PHOTO);
        }
        // A null data intent is delivered because the photo is already at the requested path.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // waitForRequests lets the upload started by the result finish.
        waitForRequests();
        return file;
    }

    private static String stored(JsonObject row, String field) {
        // Returns null for an absent field, so an assertion can tell a field never set from one
        // set to a value.
        return row.has(field) ? row.get(field).getAsString() : null;
    }

    /**
     * Changes the group name and rank from the own-profile screen; each save writes the user row
     * and updates the shown text.
     */
    @Test
    public void ownProfileChangesGroupNameAndRank() {
        JsonObject user = signedIn("13900000001");
        // Started without extras, the screen loads the signed-in user's profile, and
        // waitForRequests lets that load finish.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitForRequests();
        assertEquals("Teacher 13900000001", ((TextView) activity.findViewById(R.id.txt_user_nickname)).getText().toString());

        // The group name is entered in a dialog's EditText and sent with the positive button.
        clickRow(activity, R.id.txt_user_group_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_generate_group_name)).setText("数学教研组");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
        assertEquals("数学教研组", stored(user, "groupName"));
        assertEquals("数学教研组", ((TextView) activity.findViewById(R.id.txt_user_group_name)).getText().toString());
        // Saving broadcasts userinfo_update_complete.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "com.pingshifen.teacher.userinfo_update_complete".equals(sent.getAction())));

        clickRow(activity, R.id.txt_user_rank);
        // Item 1 of the rank list stores rank 2 and shows the asserted label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitForRequests();
        assertEquals(2, user.get("rank").getAsInt());
        assertEquals("讲师", ((TextView) activity.findViewById(R.id.txt_user_rank)).getText().toString());
    }

    @Test
    public void emptyGroupRankIsRefused() {
        JsonObject user = signedIn("13900000002");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitForRequests();
        clickRow(activity, R.id.txt_user_group_rank);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
        assertEquals(activity.getString(R.string.userinfo_error), ShadowToast.getTextOfLatestToast());
        assertFalse(user.has("groupRank"));
    }

    @Test
    public void avatarIsTakenUploadedAndSaved() throws Exception {
        JsonObject user = signedIn("13900000003");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitForRequests();
        // The avatar view alone opens a preview dialog; the row around it opens the source choice,
        // whose item 0 takes a photo.
        activity.findViewById(R.id.img_user_avatar).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img_avatar));
        // The preview is dismissed before the row click opens the source dialog.
        ShadowDialog.getLatestDialog().dismiss();

        clickRow(activity, R.id.img_user_avatar);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        takePicture(activity);
        waitForRequests();
        String url = stored(user, "avatar");
        // The avatar URL is the backend's upload path followed by the file id.
        assertTrue(url, url.startsWith(backend.getBaseUrl() + "upload/file/"));
        // The id after the last slash finds the stored file, whose content must be the photo's
        // Base64.
        JsonObject file = backend.data.byId("files", Long.parseLong(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals(Base64.getEncoder().encodeToString(PHOTO), file.get("content").getAsString());
        // The app-wide userInfo holds the new avatar too.
        assertEquals(url, AppApplication.userInfo.getAvatar());
    }

    @Test
    public void memberProfileShowsAvatarLarge() {
        OwnerModel owner = new Gson().fromJson("{\"id\":7,\"nickname\":\"王老师\",\"avatarUrl\":\"http://localhost/a.jpg\"}", OwnerModel.class);
        Intent intent = new Intent().putExtra("owner_info", owner);
        SUserInfoActivity activity = Robolectric.buildActivity(SUserInfoActivity.class, intent).setup().get();
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.txt_user_nickname)).getText().toString());
        activity.findViewById(R.id.img_user_avatar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.img_avatar));
    }

    @Test
    public void emailIsBoundByTheMailedCode() {
        JsonObject user = signedIn("13900000004");
        UserAuthEmailActivity email = Robolectric.buildActivity(UserAuthEmailActivity.class).setup().get();
        EditText edit = (EditText) email.findViewById(R.id.edt_auth_email);
        edit.setText("teacher-at-school");
        // An address without the expected form is refused with auth_email_invalid.
        email.findViewById(R.id.btn_auth_next).performClick();
        assertEquals(email.getString(R.string.auth_email_invalid), ShadowToast.getTextOfLatestToast());

        edit.setText("li@school.edu.cn");
        email.findViewById(R.id.btn_auth_next).performClick();
        // Confirming sends the address; on success the code screen is started and this screen
        // finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
        Intent next = shadowOf(email).getNextStartedActivity();
        assertEquals(UserAuthEmailCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(email.isFinishing());

        UserAuthEmailCodeActivity code = Robolectric.buildActivity(UserAuthEmailCodeActivity.class, next).setup().get();
        EditText codeEdit = (EditText) code.findViewById(R.id.edt_auth_code);
        // A wrong code is rejected with the asserted toast.
        codeEdit.setText("000000x");
        code.findViewById(R.id.btn_auth_verify).performClick();
        waitForRequests();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The code is read from this user's emailCodes row.
        JsonObject mailed = backend.data.find("emailCodes", "uid", user.get("id").getAsString());
        codeEdit.setText(mailed.get("code").getAsString());
        code.findViewById(R.id.btn_auth_verify).performClick();
        waitForRequests();
        assertEquals("li@school.edu.cn", stored(user, "email"));
        // Verification then starts the photo step and passes user_info along.
        Intent photo = shadowOf(code).getNextStartedActivity();
        assertEquals(UserAuthPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertNotNull(photo.getSerializableExtra("user_info"));
    }

    @Test
    public void resendWaitsForTheCountdown() {
        signedIn("13900000005");
        Intent intent = new Intent().putExtra("user_info", new UserInfoModel());
        UserAuthEmailCodeActivity code = Robolectric.buildActivity(UserAuthEmailCodeActivity.class, intent).setup().get();
        TextView send = (TextView) code.findViewById(R.id.btn_send_code);
        assertFalse(send.isEnabled());
        // idleFor advances the main looper's clock, running the countdown's posted ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(String.format(code.getString(R.string.verification_code_retry_hint), 30), send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(send.isEnabled());
        assertEquals(code.getString(R.string.verification_code_retry), send.getText().toString());
    }

    @Test
    public void photoApplicationIsSubmitted() throws Exception {
        JsonObject user = signedIn("13900000006");
        // The email is set both on the row and on the UserInfoModel passed in.
        user.addProperty("email", "wang@school.edu.cn");
        UserInfoModel info = new UserInfoModel();
        info.setEmail("wang@school.edu.cn");
        UserAuthPhotoActivity activity = Robolectric.buildActivity(UserAuthPhotoActivity.class,
                new Intent().putExtra("user_info", info)).setup().get();
        activity.findViewById(R.id.btn_auth_submit).performClick();
        waitForRequests();
        assertEquals("请先上传认证照片", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.img_auth_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File photo = takePicture(activity);
        // The photo file no longer exists once takePicture returns.
        assertFalse(photo.exists());
        activity.findViewById(R.id.btn_auth_submit).performClick();
        waitForRequests();
        JsonObject application = backend.data.find("authApplications", "uid", user.get("id").getAsString());
        assertTrue(stored(application, "imageUrl").startsWith(backend.getBaseUrl() + "upload/file/"));
        assertTrue(activity.isFinishing());
    }

    /** The profile and authentication requests fail for want of a network; bind and resend are refused. */
    @Test
    public void failedProfileRequestsAreShown() throws Exception {
        // The profile save, email send, code check, resend and photo submit each fail on a cut
        // network; then two steps are repeated against replies carrying an error code and message.
        signedIn("13900000010");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitForRequests();
        clickRow(profile, R.id.txt_user_group_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_generate_group_name)).setText("数学教研组");
        // The network is cut after the dialog is filled, so only the save request fails and the
        // profile load does not.
        cutNetwork();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
        assertFailureShown();

        UserAuthEmailActivity email = Robolectric.buildActivity(UserAuthEmailActivity.class).setup().get();
        ((EditText) email.findViewById(R.id.edt_auth_email)).setText("li@school.edu.cn");
        email.findViewById(R.id.btn_auth_next).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
        assertFailureShown();

        // The code and photo screens get the user info that the email screen built.
        Intent info = new Intent().putExtra("user_info", UserAuthEmailActivity.getUserInfo(email));
        UserAuthEmailCodeActivity code = Robolectric.buildActivity(UserAuthEmailCodeActivity.class, info).setup().get();
        ((EditText) code.findViewById(R.id.edt_auth_code)).setText("123456");
        code.findViewById(R.id.btn_auth_verify).performClick();
        waitForRequests();
        assertFailureShown();
        // Waiting 60 seconds enables the resend button before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        code.findViewById(R.id.btn_send_code).performClick();
        waitForRequests();
        assertFailureShown();

        UserAuthPhotoActivity photo = Robolectric.buildActivity(UserAuthPhotoActivity.class, info).setup().get();
        photo.findViewById(R.id.btn_auth_submit).performClick();
        waitForRequests();
        assertFailureShown();

        // With the network back, answer makes each endpoint fail with code 1 and a message, and
        // the app shows that message as the toast.
        pointAppAtBackend();
        answer("user/auth/email", call -> call.fail(1, "请稍后再试"));
        email.findViewById(R.id.btn_auth_next).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        // A refused send keeps the email screen open.
        assertFalse(email.isFinishing());
        answer("user/auth/email/send", call -> call.fail(1, "发送过于频繁"));
        // Another 60 seconds pass before the resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        code.findViewById(R.id.btn_send_code).performClick();
        waitForRequests();
        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast());
    }

    /** A refused, unreadable or failed first page of courses ends the spinner; a failed report is shown. */
    @Test
    public void failedCourseRequestsEndTheirIndicators() throws Exception {
        // The spinner must end GONE after a refused reply, an HTML reply and a cut network; after
        // that, a course report on a cut network must show the failure.
        signedIn("13900000011");
        // The first page is refused before the screen is built, so the load it starts on open is
        // the failing one.
        answer("course/select", call -> call.fail(1, "请稍后再试"));
        SelectCourseActivity activity = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
        waitForRequests();
        View spinner = activity.findViewById(R.id.progress_course);
        assertEquals(View.GONE, spinner.getVisibility());

        // A non-JSON reply, sent through the search button, tests the parse failure path.
        answer("course/select", call -> "<html>error</html>");
        activity.findViewById(R.id.btn_search_course).performClick();
        waitForRequests();
        assertEquals(View.GONE, spinner.getVisibility());

        cutNetwork();
        activity.findViewById(R.id.btn_search_course).performClick();
        waitForRequests();
        assertEquals(View.GONE, spinner.getVisibility());
        assertFailureShown();

        ((EditText) activity.findViewById(R.id.edt_search_course)).setText("量子力学");
        activity.findViewById(R.id.txt_course_apply).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRequests();
        assertFailureShown();
    }

    @Test
    public void schoolIsSearchedAndReturned() {
        signedIn("13900000007");
        SelectSchoolActivity activity = Robolectric.buildActivity(SelectSchoolActivity.class).setup().get();
        waitForRequests();
        ListView list = (ListView) activity.findViewById(R.id.list_school);
        assertEquals(backend.data.table("schools").size(), list.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.edt_search_school)).setText("师范");
        waitForRequests();
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 of the filtered list is the asserted school.
        shadowOf(list).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("华东师范大学", ((SchoolModel) shadowOf(activity).getResultIntent().getSerializableExtra("school")).getName());
    }

    @Test
    public void coursesArePagedAndOneIsReturned() {
        signedIn("13900000008");
        for (int i = 1; i <= 35; i++) {
            JsonObject course = new JsonObject();
            course.addProperty("courseName", "概率论第" + i + "讲");
            backend.data.insert("courses", course);
        }
        // visible() attaches the window so the list lays out and can reach its end.
        SelectCourseActivity activity = Robolectric.buildActivity(SelectCourseActivity.class).setup().visible().get();
        ((EditText) activity.findViewById(R.id.edt_search_course)).setText("概率论");
        activity.findViewById(R.id.btn_search_course).performClick();
        waitForRequests();
        ListView list = (ListView) activity.findViewById(R.id.list_course);
        assertEquals(30, list.getAdapter().getCount());
        // the list's end comes into view
        list.setSelection(29);
        shadowOf(Looper.getMainLooper()).idle();
        waitForRequests();
        assertEquals(35, list.getAdapter().getCount());

        // Position 34 is the last of the 35 rows, numbered 35 in its name.
        shadowOf(list).performItemClick(34);
        CourseModel course = shadowOf(activity).getResultIntent().getParcelableExtra("course");
        assertEquals("概率论第35讲", course.getCourseName());
    }

    @Test
    public void missingCourseIsReportedWithPhoto() throws Exception {
        JsonObject user = signedIn("13900000009");
        SelectCourseActivity activity = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
        waitForRequests();
        // An empty search field gives select_course_apply_empty.
        activity.findViewById(R.id.txt_course_apply).performClick();
        assertEquals(activity.getString(R.string.select_course_apply_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_search_course)).setText("量子力学");
        activity.findViewById(R.id.txt_course_apply).performClick();
        // The neutral button takes the photo path, and takePicture completes the camera step and
        // waits for the upload and report.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        takePicture(activity);
        waitForRequests();
        JsonObject apply = backend.data.find("courseApplies", "uid", user.get("id").getAsString());
        assertEquals("量子力学", stored(apply, "courseName"));
        assertTrue(stored(apply, "imageUrl").startsWith(backend.getBaseUrl() + "upload/file/"));
        assertEquals("上报成功,我们会尽快与您取得联系,感谢您的支持!", ShadowToast.getTextOfLatestToast());
    }
}
