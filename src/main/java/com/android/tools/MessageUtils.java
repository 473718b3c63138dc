/*
 * Sets a message on a view that must be a TextView, then makes that view visible.
 */
package com.android.tools;

import android.view.View;
import android.widget.TextView;

/** Shows a message in a screen's message view. */
public class MessageUtils {

    public static void showMessage(View view, String message) {
        ((TextView) view).setText(message);
        view.setVisibility(View.VISIBLE);
    }
}
