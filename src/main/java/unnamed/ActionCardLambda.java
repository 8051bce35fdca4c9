/*
 * Reruns actionCard with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart callback for TeamDialogsKt.actionCard. It stores the card's arguments with the caller's
 * changed and defaults masks. When invoked with a composer, it calls actionCard again with them
 * and ignores the second argument.
 */
public final class ActionCardLambda implements BinaryCallback {
    public final StyleKey icon;
    public final String title;
    public final String subtitle;
    public final ActionFunction onClick;
    public final int changed;
    public final int defaults;
    public ActionCardLambda(StyleKey icon, String title, String subtitle, ActionFunction onClick, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 0 is ORed into changed before BitMaskUtils.updateChangedFlags, the flag Compose
        // restart calls carry; defaults passes through as stored, so omitted arguments keep their
        // default values.
        TeamDialogsKt.actionCard(icon, title, subtitle, onClick, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
