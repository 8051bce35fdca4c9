/*
 * Arrangements under the names the screens use, each carrying the served Compose arrangement.
 */
package unnamed;

public final class Arrangements {
    public static final VerticalArrangement TOP = Alignments.top;
    public static final VerticalArrangement DEFAULT = TOP;
    public static final HorizontalArrangement START = Alignments.start, ROW_ARRANGEMENT = START;
    public static final HorizontalArrangement SPACE_BETWEEN = Alignments.spaceBetween;
    public static final HorizontalArrangement center =
            new HorizontalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter());
    public static final Arrangement start = null;

    private Arrangements() {
    }
}
