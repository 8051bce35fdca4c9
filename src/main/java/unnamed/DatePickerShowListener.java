/*
 * Colours the buttons of a date picker dialog with the accent of its date kind once it shows.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.example.hxhapp.MainActivity;

/**
 * The buttons are looked up in onShow, when the shown dialog has its buttons.
 */
public final class DatePickerShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final DatePickerDialog dialog;
    public final String title;
    public final int accentColor;

    public DatePickerShowListener(MainActivity activity, DatePickerDialog dialog, String title, int accentColor) {
        this.activity = activity;
        this.dialog = dialog;
        this.title = title;
        this.accentColor = accentColor;
    }

    @Override
    public final void onShow(DialogInterface d) {
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // A button the dialog lacks comes back as null and is skipped.
        if (positive != null) {
            // The positive label becomes a fixed prefix followed by title. The negative button
            // keeps its text and is only recoloured.
            positive.setText("确认" + title);
            positive.setTextColor(accentColor);
        }
        if (negative != null) {
            negative.setTextColor(accentColor);
        }
    }
}
