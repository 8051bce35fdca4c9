/*
 * An action on a selection controller (kind 6: dismiss its toolbar).
 */
package unnamed;

public final class ControllerAction implements ActionFunction {
    public final SelectionController controller;
    public final byte kind;

    public ControllerAction(SelectionController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        controller.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
