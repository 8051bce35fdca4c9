/*
 * Font weights the screens pass to Text (the served FontWeight under a shrunk name).
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class TextWeight extends LayoutValue {
    public static final TextWeight SEMI_BOLD = new TextWeight(FontWeight.Companion.getSemiBold());
    public static final TextWeight DemiBold = SEMI_BOLD, EMPHASIS = SEMI_BOLD;
    public static final TextWeight BOLD = new TextWeight(FontWeight.Companion.getBold());
    public static final TextWeight MEDIUM = new TextWeight(FontWeight.Companion.getMedium());
    public static final TextWeight NORMAL = new TextWeight(FontWeight.Companion.getNormal());

    private TextWeight(Object served) {
        super(served);
    }
}
