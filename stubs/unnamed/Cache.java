/*
 * Alignments under the names the screens use, each carrying the served Compose alignment. Built
 * with a kind byte it is a plain object the callers lock on.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public class Cache extends LayoutValue {
    public static final Cache DEFAULT = new Cache(Alignment.Companion.getTopStart());
    public static final Cache defaultKey = DEFAULT, defaultAlignment = DEFAULT;
    public static final Cache CENTER = new Cache(Alignment.Companion.getCenter());
    public static final Cache CENTER_END = new Cache(Alignment.Companion.getCenterEnd());
    public static final Object defaultValue = DEFAULT;
    public static final unnamed.Alignment ALIGNMENT = new unnamed.Alignment(Alignment.Companion.getStart());
    public static final unnamed.Alignment alignCenter = new unnamed.Alignment(Alignment.Companion.getCenterVertically());
    public static final HorizontalAlign horizontalStart = Alignments.START;
    public static final HorizontalAlign alignment = Alignments.START, start = Alignments.START,
            startAlignment = Alignments.START, COLUMN_ALIGN = Alignments.START, n = Alignments.START;
    public static final ProtoSource alignStart = new ProtoSource(Alignment.Companion.getStart());
    public static final ProtoSource leading = alignStart;
    public static final ProtoSource trailing = new ProtoSource(Alignment.Companion.getEnd());
    public static final VerticalAlignment center = Alignments.centerVertically, centerVertically = center;
    public static final Dimens verticalCenter = new Dimens(Alignment.Companion.getCenterVertically());
    public static final Dimens verticalTop = new Dimens(Alignment.Companion.getTop());
    public static final BoxAlignment TOP_START = new BoxAlignment(Alignment.Companion.getTopStart());
    public final byte kind;
    private final java.util.HashMap<Object, Object> entries = new java.util.HashMap<>();

    public Cache(Object served) {
        super(served);
        this.kind = 0;
    }

    public Cache(byte kind) {
        super(null);
        this.kind = kind;
    }

    /* A text field's colours: focused and unfocused container, focused and unfocused border. */
    public static TextStyleSpec textStyle(long focusedContainer, long unfocusedContainer, long focusedBorder,
            long unfocusedBorder, Composer composer, int changed) {
        return new TextStyleSpec(focusedContainer, unfocusedContainer, focusedBorder, unfocusedBorder);
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }

    /* A selection indicator; the Material drawing it stands for is not served, so nothing is drawn. */
    public void render(boolean selected, boolean enabled, Object parent, Object icon, Object state, Object brush,
            float width, float height, Composer composer, int changed, int defaults) {
    }
}
