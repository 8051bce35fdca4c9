/*
 * Captures every argument for one PageScaffold.render call and replays it when invoked with a
 * Composer. This lets the scaffold be rendered again with the same inputs.
 */
package unnamed;

import kotlin.Unit;

public final class ContentRenderer implements BinaryCallback {
    public final ComposeModifier scope;
    public final ScopeLambda palette;
    public final BinaryCallback leading;
    public final BinaryCallback trailing;
    public final BinaryCallback actions;
    public final byte variant;
    public final long minWidth;
    public final long maxWidth;
    public final ShapeSpec shape;
    public final ScopeLambda border;
    public final int count;
    public final short gap;

    public ContentRenderer(ComposeModifier scope, ScopeLambda palette, BinaryCallback leading, BinaryCallback trailing, BinaryCallback actions, int variant, long minWidth, long maxWidth, ShapeSpec shape, ScopeLambda border, int count, int gap) {
        this.scope = scope;
        this.palette = palette;
        this.leading = leading;
        this.trailing = trailing;
        this.actions = actions;
        // The casts keep only the low bits: variant 300 is stored as 44 and gap 70000 as 4464.
        // Callers must pass values that fit a byte and a short.
        this.variant = (byte) variant;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.border = border;
        this.count = count;
        this.gap = (short) gap;
    }

    @Override // unnamed.BinaryCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // count is forced odd by the | 1 before updateChangedFlags; for count 4 the value passed
        // in is 5.
        int changed = BitMaskUtils.updateChangedFlags(this.count | 1);
        PageScaffold.render(this.scope, this.palette, this.leading, this.trailing, this.actions, this.variant, this.minWidth, this.maxWidth, this.shape, this.border, composer, changed, this.gap);
        return Unit.INSTANCE;
    }
}
