package com.android.tools;

import android.view.View;

public class ViewAnimUtils {

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
