/*
 * Offers one shared instance whose showDialog lists the grades from the resources and writes the
 * tapped one into the given field, replacing the field's text.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pingshifen.teacher.R;

/**
 * The grade picker of the group forms: a list of grades whose choice is written into the field.
 */
public class DialogHelper {

    private static final DialogHelper instance = new DialogHelper();

    public static DialogHelper getInstance() {
        return instance;
    }

    public void showDialog(Context context, final EditText field) {
        // Read on every call, so the list follows the current resources.
        final String[] grades = context.getResources().getStringArray(R.array.group_grades);
        new AlertDialog.Builder(context)
                .setTitle(R.string.group_grade)
                .setItems(grades, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into this same array, so the text
                        // written is exactly the label shown. Tapping a row also closes the
                        // dialog.
                        field.setText(grades[which]);
                    }
                })
                .show();
    }
}
