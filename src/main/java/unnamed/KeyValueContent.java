/*
 * A titled card's body: the title, then the value in the secondary text colour. Built with the
 * changed flags and kind 2, it recomposes CacheUiComponents.showKeyValue instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyValueContent implements Function2<Object, Object, Unit>, BinaryCallback {
    public final String title;
    public final String value;
    public final int changed;
    public final byte kind;

    public KeyValueContent(String title, String value) {
        this(title, value, 0, (byte) -1);
    }

    public KeyValueContent(String title, String value, int changed, byte kind) {
        this.title = title;
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 2) {
            CacheUiComponents.showKeyValue(title, value, c, ChangedFlags.update(this.changed | 1));
            return Unit.INSTANCE;
        }
        TextComposables.text(title, null, 0L, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        TextComposables.text(value, null, ConfigValue.DEFAULT.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
