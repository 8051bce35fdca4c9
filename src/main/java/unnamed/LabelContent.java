/* Content that draws one text in the given colour. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 callback that takes the composer and changed flags, and draws the stored text in the
 * stored colour each time it is invoked.
 */
public final class LabelContent implements Function2<Object, Object, Unit> {
    public final String text;
    public final long color;
    public final byte kind;

    public LabelContent(String text, long color, byte kind) {
        this.text = text;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // The changed argument is not forwarded and zeros go in its place; every other parameter
        // except text, colour and the cast composer gets null, zero or false.
        TextComposables.text(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
