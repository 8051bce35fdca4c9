/*
 * Sizes and label style of a menu item row (the renamed menu list-item tokens): paddings in dp,
 * the label's alignment, size, weight, line height and letter spacing.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class ItemTokens {
    public static final y10 verticalAlignment = ko1.l;
    public static final float horizontalPadding = 12.0f;
    public static final float verticalPadding = 8.0f;
    public static final float iconPadding = 12.0f;
    public static final byte labelAlign = 5;
    public static final long labelSize = TextUnits.sp(14);
    public static final s93 labelWeight = s93.e;
    public static final long labelHeight = TextUnits.sp(20);
    public static final long labelSpacing = TextUnitKt.getSp(0.1);

    private ItemTokens() {
    }
}
