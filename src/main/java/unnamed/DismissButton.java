/*
 * A dialog's confirm button that only dismisses it.
 */
package unnamed;

public final class DismissButton implements BinaryCallback {
    public final mc3 onDismiss;
    public final byte kind;

    public DismissButton(mc3 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        // kind is kept but not read; every instance behaves the same.
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // The button's label is the platform's android.R.string.ok, and a click runs onDismiss;
        // invoke returns null, not Unit.
        MainDialogs.button(composer, onDismiss, mea.b(android.R.string.ok, composer));
        return null;
    }
}
