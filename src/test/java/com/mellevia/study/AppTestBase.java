/*
 * Runs each test class of the app under Robolectric against its own BackendServer, and points the
 * app's base address at that server before every test. After each test it puts back any endpoint
 * the test replaced and clears the signed-in user from the app's statics. Between these hooks, the
 * helpers drive the main looper and the shadowed clock until the app's request queue drains. Other
 * helpers seed users, sign one in, or cut the network so a test can check the failure toast.
 */
package com.mellevia.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.android.tools.ApiUrls;
import com.android.tools.AppUtil;
import com.android.tools.RequestHelper;
import com.google.gson.JsonObject;
import com.pingshifen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against a fresh backend stand-in for each test: the app's base
 * address points at it, and the app's statics and preferences start empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so it lives across test classes; startBackend replaces it once per class and every
     * helper below reaches the server through it.
     */
    protected static BackendServer backend;

    /** The stand-in's own endpoints that a test has replaced, put back when it ends. */
    private static final Map<String, BackendServer.Endpoint> replaced = new HashMap<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // a fresh server per test class, on a free loopback port
        if (backend != null) {
            // The static field still holds the earlier class's server at this point, so that
            // server is stopped before the new one replaces it.
            backend.stop();
        }
        backend = BackendServer.start(0);
    }

    @Before
    public void pointAppAtBackend() {
        // Set before every test, which also undoes a cutNetwork left by an earlier test in the
        // same class.
        ApiUrls.baseUrl = backend.getBaseUrl();
    }

    @After
    public void forgetUser() {
        // Each path goes back to the endpoint it had before the test replaced it, and the map is
        // emptied so the next test starts with no overrides.
        replaced.forEach(backend::route);
        replaced.clear();
        // Clearing these statics means the next test starts signed out unless it calls signIn.
        AppApplication.userId = 0;
        AppApplication.userToken = null;
        AppApplication.userInfo = null;
    }

    /** Idles the main looper until the condition holds or 10 s pass; true if it held. */
    protected static boolean waitFor(BooleanSupplier condition) {
        // The limit uses wall-clock time, because responses come from real network threads that
        // the shadowed clock does not drive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idle runs main-looper tasks that are already due, including responses the network
            // threads have posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Idles until every request sent so far has been answered and delivered. */
    protected static void waitForRequests() {
        // A pending count of zero means every request sent so far has come back.
        if (!waitFor(() -> RequestHelper.getQueue().getPendingCount() == 0)) {
            throw new AssertionError("requests still pending");
        }
        // One more idle runs a response that reached the main looper just as the count dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets app time pass in 20 ms frames until no request has been pending for 2 s. Frames, not
     * idle(): the pull-to-refresh scroll re-posts itself with no delay until its time is up.
     */
    protected static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // quiet counts frames in a row with no pending request; 100 frames of 20 ms make the 2 s.
        // The cap of 3000 frames stops the loop after 60 s of app time even if requests keep
        // coming.
        for (int frame = 0, quiet = 0; quiet < 100 && frame < 3000; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            // Runs up to 50 tasks per frame that are due by the advanced clock; a next time of 0
            // means nothing is queued. The cap stops a task that re-posts itself at once from
            // holding the loop.
            for (int n = 0; n < 50 && looper.getNextScheduledTaskTime().toMillis() != 0
                    && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); n++) {
                looper.runOneTask();
            }
            boolean pending = RequestHelper.getQueue().getPendingCount() > 0;
            quiet = pending ? 0 : quiet + 1;
            if (pending) {
                try {
                    // This real sleep lets the network threads answer while the app clock stands
                    // still, so quiet only restarts after the response arrives.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Has the stand-in answer a registered endpoint this way until the test ends. */
    protected static void answer(String path, BackendServer.Endpoint endpoint) {
        // route hands back the endpoint it displaced. putIfAbsent keeps the first one, so a path
        // replaced twice in one test still gets the server's own endpoint back, not the test's
        // first replacement.
        BackendServer.Endpoint own = backend.route(path, endpoint);
        replaced.putIfAbsent(path, own);
    }

    /** Points the app at a loopback port where nothing listens, so its next requests fail. */
    protected static void cutNetwork() throws IOException {
        // Port 0 takes a free port, and closing the socket at the end of the try leaves nothing
        // listening there, so the app's connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiUrls.baseUrl = "http://localhost:" + closed.getLocalPort() + "/";
        }
    }

    /** A failed request has closed the wait dialog and told the user so. */
    protected static void assertFailureShown() {
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            throw new AssertionError("wait dialog still up");
        }
        // Reading the expected text from the app's string resource keeps this check in step with
        // whatever the app shows.
        String expected = RuntimeEnvironment.getApplication().getString(R.string.request_failed);
        if (!expected.equals(ShadowToast.getTextOfLatestToast())) {
            throw new AssertionError("toast was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A user stored in the stand-in, as registration leaves one. */
    protected static JsonObject addUser(String phone, String password, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname);
        // The returned row carries the "id" the server assigned, which signIn and the tests read.
        return backend.data.insert("users", user);
    }

    /** Logs the user in as a stored token does: the stand-in knows the token, the app holds it. */
    protected static void signIn(JsonObject user) {
        // The token is derived from the id: a user with id 7 gets "token-7", and the server maps
        // that token back to the user.
        String token = "token-" + user.get("id").getAsString();
        backend.data.tokens.put(token, user.get("id").getAsLong());
        // The token is stored both in preferences under the key the app reads and in the statics
        // the running app uses, so the app's next request carries a token the server already
        // knows.
        AppUtil.saveString(RuntimeEnvironment.getApplication(), "com.pingshifen.teacher.UserToken", token);
        AppApplication.userToken = token;
        AppApplication.userId = user.get("id").getAsLong();
    }
}
