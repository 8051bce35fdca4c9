/*
 * Stand-in for Material's navigation menu item view as its presenter's adapter drives it (the
 * library keeps several of these members package-private): a row with a title text and an icon.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NavigationMenuItemView extends LinearLayout {
    public final TextView textView;
    public boolean y;
    public boolean needsEmptyIcon;
    public int iconSize;
    public ColorStateList iconTintList;

    public NavigationMenuItemView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    public void setIconTintList(ColorStateList tint) {
        iconTintList = tint;
    }

    public void setTextAppearance(int resId) {
        textView.setTextAppearance(resId);
    }

    public void setTextColor(ColorStateList colors) {
        textView.setTextColor(colors);
    }

    public void setNeedsEmptyIcon(boolean needs) {
        needsEmptyIcon = needs;
    }

    public void setIconPadding(int padding) {
        textView.setCompoundDrawablePadding(padding);
    }

    public void setIconSize(int size) {
        iconSize = size;
    }

    public void setMaxLines(int lines) {
        textView.setMaxLines(lines);
    }

    // Shows the menu item: its title, bold when y is set.
    public void c(Candidate item) {
        textView.setText(item.title);
        textView.setTypeface(null, y ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    public void recycle() {
        textView.setCompoundDrawables((Drawable) null, null, null, null);
    }
}
