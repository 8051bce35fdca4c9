/*
 * Handles a tap on one option in a GridLayout of date choices. Every child is reset to the
 * unselected look, the tapped option is highlighted, and its value is written to selection[0], a
 * one-element array used as a shared result holder. Types 0 and 1 belong to MainActivity and also
 * refresh a label through updateDateLabel, each with its own highlight drawable. Type 2 comes from
 * a BackgroundTask, which runs before the change, and a Runnable runs after it.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

import java.util.Locale;
import java.util.regex.Pattern;

public final class DateOptionClickListener implements View.OnClickListener {
    /**
     * Several fields change meaning with the type, as the two constructors show.
     */
    public final byte type;
    public final Object extra;
    public final GridLayout grid;
    /**
     * This is the text colour applied to every option when the grid is reset.
     */
    public final int selected;
    public final TextView textView;
    public final int index;
    public final int colorRes;
    /**
     * A one-element holder; only index 0 is ever written.
     */
    public final int[] selection;
    public final int tag;
    public final Object target;

    /**
     * The switch has only a default branch, so every field is filled the same way whatever byte is
     * passed. Here extra holds the label to refresh, and index is the value stored on a tap.
     */
    public DateOptionClickListener(MainActivity mainActivity, GridLayout grid, int i, TextView textView, int[] selection, int i2, TextView textView2, int i3, int i4, byte b) {
        this.type = b;
        Locale locale;
        switch (b) {
            default:
                locale = Locale.CHINA;
                this.target = mainActivity;
                this.grid = grid;
                this.selected = i;
                this.textView = textView;
                this.selection = selection;
                this.index = i2;
                this.extra = textView2;
                this.colorRes = i3;
                this.tag = i4;
                return;
        }
    }

    /**
     * This constructor always uses type 2. Here index is the highlight drawable, colorRes the
     * selected text colour, tag the value stored on a tap, and extra the Runnable run last. The
     * arguments arrive in a different order from the first constructor.
     */
    public DateOptionClickListener(BackgroundTask backgroundTask, GridLayout grid, int i, TextView textView, int i2, int i3, int[] selection, int i4, Runnable runnable) {
        this.type = (byte) 2;
        this.target = backgroundTask;
        this.grid = grid;
        this.selected = i;
        this.textView = textView;
        this.index = i2;
        this.colorRes = i3;
        this.selection = selection;
        this.tag = i4;
        this.extra = runnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                TextView textView = (TextView) this.extra;
                Locale locale = Locale.CHINA;
                Pattern pattern = MainActivity.PATTERN;
                // Resetting every child first ensures that only one option looks selected after
                // the tap.
                for (int i = 0; i < this.grid.getChildCount(); i++) {
                    View childAt = this.grid.getChildAt(i);
                    childAt.setBackgroundResource(R.drawable.date_option_unselected);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextColor(this.selected);
                    }
                }
                this.textView.setBackgroundResource(R.drawable.date_option_selected_manufacture);
                this.textView.setTextColor(mainActivity.getColor(R.color.selected_text_color));
                this.selection[0] = this.index;
                // The label is refreshed using the constructor values colorRes and tag together
                // with the chosen index.
                MainActivity.showSelectedDate(textView, this.colorRes, this.tag, this.index);
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                TextView textView2 = (TextView) this.extra;
                Locale locale2 = Locale.CHINA;
                Pattern pattern2 = MainActivity.PATTERN;
                for (int i2 = 0; i2 < this.grid.getChildCount(); i2++) {
                    View childAt2 = this.grid.getChildAt(i2);
                    childAt2.setBackgroundResource(R.drawable.date_option_unselected);
                    if (childAt2 instanceof TextView) {
                        ((TextView) childAt2).setTextColor(this.selected);
                    }
                }
                // This behaves the same as type 0 except for the expiration highlight drawable.
                this.textView.setBackgroundResource(R.drawable.date_option_selected_expiration);
                this.textView.setTextColor(mainActivity2.getColor(R.color.selected_text_color));
                this.selection[0] = this.index;
                MainActivity.showSelectedDate(textView2, this.colorRes, this.tag, this.index);
                return;
            default:
                ((BackgroundTask) this.target).run();
                for (int i3 = 0; i3 < this.grid.getChildCount(); i3++) {
                    View childAt3 = this.grid.getChildAt(i3);
                    childAt3.setBackgroundResource(R.drawable.date_option_unselected);
                    if (childAt3 instanceof TextView) {
                        ((TextView) childAt3).setTextColor(this.selected);
                    }
                }
                // Unlike types 0 and 1, index is used here as a drawable resource id and colorRes
                // as a colour value.
                this.textView.setBackgroundResource(this.index);
                this.textView.setTextColor(this.colorRes);
                this.selection[0] = this.tag;
                ((Runnable) this.extra).run();
                return;
        }
    }
}
