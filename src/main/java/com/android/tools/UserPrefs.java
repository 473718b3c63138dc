/*
 * Writes per-user settings through AppUtil with the application context. getInstance makes a new
 * object on each call, since the only state is that context.
 */
package com.android.tools;

import android.content.Context;

/** The user's own settings kept in the app's preferences. */
public class UserPrefs {

    private final Context context;

    private UserPrefs(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserPrefs getInstance(Context context) {
        return new UserPrefs(context);
    }

    /** The paper the user answered last. */
    public void setLastPaperId(Long paperId) {
        // Stored as a decimal string.
        AppUtil.saveString(context, "com.pingshifen.teacher.lastPaperId", String.valueOf(paperId));
    }
}
