/*
 * Alignments and arrangements under the names the screens use, each carrying the served Compose
 * value.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final HorizontalAlign START = new HorizontalAlign(Alignment.Companion.getStart());
    public static final HorizontalAlign CENTER_HORIZONTALLY = new HorizontalAlign(Alignment.Companion.getCenterHorizontally());
    public static final HorizontalAlign COLUMN_ALIGN = START, COLUMN_ALIGNMENT = START;
    public static final HorizontalAlign centerHorizontally = CENTER_HORIZONTALLY;
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final VerticalAlignment TOP = new VerticalAlignment(Alignment.Companion.getTop());
    public static final VerticalAlignment BOTTOM = new VerticalAlignment(Alignment.Companion.getBottom());
    public static final VerticalAlignment ROW_ALIGN = TOP, ROW_ALIGNMENT = TOP;
    public static final VerticalAlign CENTER_VERTICALLY = new VerticalAlign(Alignment.Companion.getCenterVertically());
    public static final BoxAlignment BOX_ALIGN = new BoxAlignment(Alignment.Companion.getTopStart());
    public static final LayoutValue CENTER = new LayoutValue(Alignment.Companion.getCenter());
    public static final LayoutValue DEFAULT = new LayoutValue(Alignment.Companion.getTopStart());
    public static final VerticalArrangement top = new VerticalArrangement(Arrangement.INSTANCE.getTop());
    public static final VerticalArrangement vertical = top;
    public static final HorizontalArrangement start = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final HorizontalArrangement horizontal = start;
    public static final HorizontalArrangement spaceBetween = new HorizontalArrangement(Arrangement.INSTANCE.getSpaceBetween());

    private Alignments() {
    }
}
