/*
 * Label of a category chip, bold while selected.
 */
package unnamed;

import kotlin.Unit;

public final class ChipLabel implements ComposeLambda {
    public final String text;
    public final byte kind;
    public final boolean selected;

    public ChipLabel(String text, byte kind, boolean selected) {
        this.text = text;
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        // Selected chips pass the theme's primary color and bold at size 13; unselected ones pass
        // color 0L and no bold. The scope and changed arguments are not read.
        HeaderContent.line((Composer) c, text, selected ? ConfigValue.DEFAULT.primary : 0L, 13, selected);
        return Unit.INSTANCE;
    }
}
