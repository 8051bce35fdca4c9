/* The date dialog's dismiss button (kind 13): closes the dialog by clearing expanded. */
package unnamed;

import kotlin.Unit;

public final class DismissHandler implements BinaryCallback {
    public final MutableValue expanded;
    public final byte kind;

    public DismissHandler(MutableValue expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    /**
     * kind is stored but not used here; the button's behaviour depends only on expanded.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The click only writes false into expanded, and the composable that reads that state is
        // what stops showing the dialog.
        AddButtons.textButton(() -> {
            expanded.setValue(false);
            return Unit.INSTANCE;
        }, null, true, null, null, null, (BinaryCallback) (c2, ch) -> {
            // The label is the platform's android.R.string.cancel, resolved through the content
            // lambda's own composer c2.
            TextComposables.text(StringResources.getText(android.R.string.cancel, (Composer) c2), null, 0L, 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, (Composer) c2, 0, 0, 131070);
            return Unit.INSTANCE;
        }, c, 0, 0);
        return Unit.INSTANCE;
    }
}
