/*
 * Content blocks of CacheUiComponents by kind: 6 is an action button's title and subtitle; 0 is
 * the dialog host's popup content, which lays out nothing of its own (its state and measure
 * policy are the host's).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import kotlin.Unit;

public final class ContentWrapper implements BinaryCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    public ContentWrapper(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 6) {
            Nodes.layout(c, 0x6c06, null, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), c.real,
                    0), () -> texts(c));
        }
        return Unit.INSTANCE;
    }

    private void texts(Composer c) {
        TextComposables.text(third, null, 0L, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        TextComposables.text(second, null, ConfigValue.DEFAULT.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0,
                131070);
    }
}
