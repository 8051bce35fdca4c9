/*
 * Recomposes ComposeScreens.ActionCard with the same action and content.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart callback for ComposeScreens.ActionCard: it keeps the action, content and change mask,
 * and reruns the card with the composer it is invoked with.
 */
public final class ActionCardRestart implements BinaryCallback {
    public final ActionFunction action;
    public final ComposeLambda content;
    public final int changed;
    public final byte kind;

    public ActionCardRestart(ActionFunction action, ComposeLambda content, int changed, byte kind) {
        this.action = action;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is ORed into the mask directly here, without the BitMaskUtils.updateChangedFlags
        // step that ActionCardLambda applies.
        ComposeScreens.ActionCard(action, content, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
