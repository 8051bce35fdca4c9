/* A chip's label content: draws its text (the kind tells the rows apart). */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The kind field is not read; only text is drawn.
 */
public final class LabelBuilder implements Function2<Object, Object, Unit> {
    public final String text;
    public final byte kind;

    public LabelBuilder(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The text is drawn only when the composer says this group must run. Otherwise
        // skipToGroupEnd keeps what was drawn last time.
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            TextComposables.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
