/*
 * Collects the backend's endpoint paths, the static switches that decide what some screens do
 * next, and two navigation helpers. ApiRequest prefixes each path with baseUrl. Paths ending in
 * "/" expect an id appended by the caller, as AnnounceListFragment does with the group id; the
 * others take their arguments as params. The switches are plain static fields read when a screen
 * uses them, so a change takes effect from that point on.
 */
package com.android.tools;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskDetailActivity;
import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.teacher.R;

/**
 * The backend's address and endpoints. The endpoints are paths resolved against baseUrl, a setting
 * that the system property "app.baseUrl" gives (default http://localhost:8080/).
 */
public class ApiUrls {

    /**
     * Not final, so it can be replaced at run time. Requests built afterwards use the new value;
     * requests already built keep the URL they resolved.
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://localhost:8080/");

    // account
    public static final String USER_INFO = "user/info";
    public static final String LOGOUT = "user/logout";
    public static final String LOGIN = "user/login";
    public static final String REGISTER = "user/register";
    public static final String SEND_CODE = "user/code";
    public static final String FORGOT_PASSWORD = "user/forgot";
    public static final String RESET_PASSWORD = "user/password/reset";
    public static final String CHANGE_PASSWORD = "user/password/change";

    // main screens and groups
    public static final String GROUP_LIST = "group/list";
    public static final String CREATE_GROUP = "group/create";
    public static final String MODIFY_GROUP = "group/modify";
    public static final String LOCK_GROUP = "group/lock";
    public static final String EXIT_GROUP = "group/exit";

    // group detail
    public static final String PAPER_LIST = "group/papers/";
    public static final String PAPER_DELETE = "group/paper/delete/";
    public static final String PAPER_CLOSE = "group/paper/close/";
    /**
     * AnnounceListFragment appends the group id to this path.
     */
    public static final String ANNOUNCE_LIST = "group/announces/";
    public static final String ANNOUNCE_CREATE = "group/announce/create";
    public static final String SIGN_IN_LIST = "group/signins/";
    public static final String SIGN_IN = "group/signin/create";
    public static final String SIGN_INFO = "group/signin/info/";
    public static final String SIGN_ABSENT = "group/signin/absent/";
    public static final String GROUP_MEMBERS = "group/members/";
    public static final String GROUP_RANK = "group/rank/";
    public static final String GROUP_SELECT = "group/select";
    /** A fix inside either range (around 0, where a failed fix lands) counts as no fix. */
    public static final double MIN_LATITUDE = -0.0001;
    /**
     * With these bounds, a latitude of 0.00005 falls inside the band, while 0.0002 or -0.0002
     * falls outside.
     */
    public static final double MAX_LATITUDE = 0.0001;
    public static final double MIN_LONGITUDE = -0.0001;
    public static final double MAX_LONGITUDE = 0.0001;

    // paper authoring
    public static final String COURSE_INFO = "course/info/";
    public static final String COURSE_BIND = "course/bind";
    public static final String QUESTION_IDS = "question/ids";
    public static final String QUESTION_LIST = "question/list";
    public static final String QUESTION_GET = "question/get";
    public static final String QUESTION_REPORT = "question/report";
    public static final String PAPER_CREATE = "paper/create/";
    public static final String PAPER_COPY = "paper/copy/";
    public static final String PAPER_DATE = "paper/date/";
    public static final String PAPER_TOGGLE = "paper/toggle/";
    public static final String PAPER_COMPLETE = "paper/complete/";
    public static final String PAPER_SUBMIT = "paper/submit/";

    /** The question pages' "纠错" (report) button, switched in the settings (SettingPageCorrectListener). */
    public static boolean isCorrectionEnabled() {
        // Reads the saved preference under this key. A key never written gives false, so the
        // button stays off until it is switched on.
        return AppUtil.getBoolean(AppApplication.getInstance(), "com.pingshifen.teacher.pageCorrect");
    }

    // answering and review
    public static final String PAPER_ANSWERS = "answers/paper/";
    public static final String UNEVA_PAPERS = "answers/uneva";
    public static final String UNSUBMIT_PAPERS = "answers/unsubmit";
    public static final String PAPER_DETAIL = "answers/paper-detail/";
    public static final String ANSWER_DETAIL = "answers/detail/";
    public static final String ANSWER_SUBMIT = "answers/submit";
    public static final String ANSWER_EVA = "answers/eva";
    public static final String ANSWER_REPORT = "answers/report";
    public static final String REVIEW_PAPER = "answers/review-paper/";
    public static final String REVIEW_ANSWER = "answers/review/";
    public static final String REVIEW_RECORD = "answers/record/";
    public static final String APPEAL_RECORDS = "answers/appeals";

    // forum and messages
    public static final String FORUM_LIST = "forum/list";
    public static final String FORUM_CREATE = "forum/create";
    public static final String POST_LIST = "post/list";
    public static final String POST_CREATE = "post/create";
    public static final String POST_DELETE = "post/delete/";
    public static final String REPLY_LIST = "post/replies";
    public static final String REPLY_CREATE = "post/reply";
    public static final String MESSAGE_LIST = "message/list";
    public static final String MESSAGE_READ = "message/read/";
    public static final String MESSAGE_READ_ALL = "message/readAll";

    // profile and teacher authentication
    public static final String USER_UPDATE = "user/update";
    public static final String UPLOAD_IMAGE = "upload/image";
    public static final String USER_AUTH_EMAIL = "user/auth/email";
    public static final String USER_AUTH_EMAIL_SEND = "user/auth/email/send";
    public static final String USER_AUTH_EMAIL_VERIFY = "user/auth/email/verify";
    public static final String USER_AUTH_PHOTO = "user/auth/photo";
    public static final String SCHOOL_SEARCH = "school/search";
    public static final String COURSE_SELECT = "course/select";
    public static final String COURSE_APPLY = "course/apply";

    // tasks, rewards and withdrawals
    public static final String TASK_LIST = "task/list";
    public static final String TASK_TAKE = "task/take";
    public static final String TASK_REWARD = "task/reward";
    public static final String USER_AMOUNT = "task/amount";
    public static final String WITHDRAW = "task/withdraw";
    public static final String INVITE_BIND = "invite/bind";
    public static final String INVITE_LIST = "invite/list";

    /** The invite task (type -10), put first in the task list while showInviteItem is set. */
    public static boolean showInviteItem = true;
    /**
     * Parsed once, when the class loads. The object is shared, so any change a screen makes to it
     * lasts for the life of the process.
     */
    public static TaskListModel inviteTaskItem = new Gson().fromJson(
            "{\"task\":{\"type\":-10,\"title\":\"邀请好友\",\"description\":\"好友注册时填写你的邀请码，你就能在邀请明细里看到他\"}}",
            TaskListModel.class);
    /** After a reward is claimed: close the task screen (true), else offer to share the result. */
    public static boolean shareFinishes = true;
    /** After a withdrawal: close its screen (true), else navigate to NavigationKeys.TARGET. */
    public static boolean closeOnSuccess = false;

    /** Starts the target over the screens above it, with the boolean extra set; finish closes the caller. */
    public static void navigate(Activity activity, Class<?> target, String extra, boolean finish) {
        Intent intent = new Intent(activity, target);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target: the activities
        // above it are finished, and it receives the intent through onNewIntent instead of being
        // created again. Without an existing instance, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The caller chooses only the key; the value is always true, so the target can only test
        // whether the extra is present.
        intent.putExtra(extra, true);
        activity.startActivity(intent);
        // If the caller sits above an existing target, CLEAR_TOP finishes it anyway, so finish
        // mainly matters when the target is new.
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Hands the text on to Android's share chooser. With notifyDone, the chooser's report of the
     * chosen app is the broadcast "com.pingshifen.teacher.share_complete" (ShareCompleteReceiver).
     */
    public static void showShareDialog(TaskDetailActivity activity, String title, String text, boolean notifyDone) {
        // Plain text with a subject and a body, so any app that accepts ACTION_SEND text can be
        // chosen.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        IntentSender done = null;
        if (notifyDone) {
            // setPackage keeps the broadcast inside this app, and the immutable PendingIntent
            // stops the chooser from changing it. Request code 0 means every call shares one
            // PendingIntent.
            Intent complete = new Intent("com.pingshifen.teacher.share_complete").setPackage(activity.getPackageName());
            done = PendingIntent.getBroadcast(activity, 0, complete, PendingIntent.FLAG_IMMUTABLE).getIntentSender();
        }
        // When done is null, the chooser reports nothing back.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.task_share), done));
    }
}
