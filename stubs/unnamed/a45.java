/*
 * Stand-in for Material's navigation menu presenter (an internal class under an obfuscated name):
 * the layout values, inflater, header, click listener and menu that its list adapter reads.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class a45 {
    public LayoutInflater layoutInflater;
    public LinearLayout headerLayout;
    public MenuItemClickListener onItemClickListener;
    public Menu menu = new Menu();
    public int separatorPaddingStart;
    public int separatorPaddingEnd;
    public int separatorPaddingTop;
    public int textAppearance;
    public int textPaddingStart;
    public int textPaddingEnd;
    public ColorStateList textColor;
    public ColorStateList iconTintList;
    public int itemTextAppearance;
    public ColorStateList itemTextColor;
    public Drawable itemBackgroundDrawable;
    public RippleDrawable itemForeground;
    public int itemPaddingTop;
    public int itemPaddingBottom;
    public int iconPadding;
    public boolean useIconSize;
    public int iconSize;
    public int maxLines;
    public boolean itemBackground;

    /* The menu the presenter shows: its items that are not in an action bar. */
    public static final class Menu {
        public final ArrayList items = new ArrayList();

        public ArrayList getNonActionItems() {
            return items;
        }
    }
}
