/*
 * Merged no-argument action: kinds 17 and 29 close a dialog by setting its shown flag to false.
 * Kinds 9, 10 and 11 are the dashboard's sync, pull and bulk-delete actions on the view model,
 * whose calls the view model does not offer yet; they do nothing.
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
        }
        return kotlin.Unit.INSTANCE;
    }
}
