/*
 * Holds two constants: the activity class opened after a withdrawal and the name of its boolean
 * refresh extra.
 */
package com.android.tools;

import com.mellevia.study.activity.TaskActivity;

/** Where ApiUrls.navigate leads after a withdrawal: the task screen, told to reload the balance. */
public class NavigationKeys {

    public static final Class<?> TARGET = TaskActivity.class;
    /** Boolean extra: reload what the target shows. */
    public static final String EXTRA = "refresh";
}
