/*
 * Merged two-argument lambda: kind 14 re-runs ComposeStateHolder.Content with the captured change
 * bits (a restart block); kind 7 carries the composer a modifier fold materialises with (see
 * UiModifier.fold); kind 4 is a tap callback with nothing to do here.
 */
package unnamed;

import kotlin.Unit;

public final class TapHandler implements BinaryCallback {
    public final byte kind;
    public final Object target;
    public final int changed;

    public TapHandler(byte kind, Object target, int changed) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    public TapHandler(Object target, byte kind) {
        this(kind, target, 0);
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 14) {
            ((ComposeStateHolder) target).Content(changed | 1, Composer.of(composer));
        }
        return Unit.INSTANCE;
    }
}
