/*
 * Merged no-argument action: kinds 17 and 29 close a dialog by setting its shown flag to false.
 * Kinds 9, 10 and 11 are the dashboard's sync, pull and bulk-delete actions on the view model.
 */
package unnamed;

public final class StateAction implements ActionFunction {
    public final Object target;
    public final byte kind;

    public StateAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if ((kind == 17 || kind == 29) && target instanceof MutableValue) {
            ((MutableValue) target).setValue(Boolean.FALSE);
        } else if (kind == 9 || kind == 10) {
            ((ProductArchiveViewModel) target).syncCloud(kind == 10);
        } else if (kind == 11) {
            ((ProductArchiveViewModel) target).openBulkDelete();
        }
        return kotlin.Unit.INSTANCE;
    }
}
