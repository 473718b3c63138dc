/*
 * Keeps the open activities in a static list in the order they were pushed, so the newest is last,
 * and closes them by fully qualified class name. Each closing method calls finish and also drops
 * the entry at once, without waiting for pop.
 */
package com.android.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open activities, oldest first; BaseActivity adds and removes each. Finds them by class name. */
public class ActivityStack {

    /**
     * Static, so the whole process shares it; index 0 is the oldest entry.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void pop(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of the named class. */
    public static void finishActivity(String className) {
        // Loops over a copy, so removing from the live list does not break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Finishes the activities above the newest one of the named class. */
    public static void popUntil(String className) {
        // Walks from the newest entry down. With A, B, C pushed and className A, C and B are
        // finished and A stays. With no match, every activity is finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getName().equals(className)) {
                return;
            }
            activity.finish();
            activities.remove(i);
        }
    }

    /** Finishes every open activity but those of the named class. */
    public static void finishAllExcept(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().getName().equals(className)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
