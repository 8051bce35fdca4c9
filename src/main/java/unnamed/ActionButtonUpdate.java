/* Recomposes an action button: calls CacheUiComponents.showActionButton again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * Holds every argument of one showActionButton call, so the same button can be drawn again.
 */
public final class ActionButtonUpdate implements BinaryCallback {
    public final String title;
    public final String subtitle;
    public final StyleKey icon;
    public final IconSpec iconSpec;
    public final ComposeModifier modifier;
    public final ActionFunction onClick;
    public final int changed;

    public ActionButtonUpdate(String title, String subtitle, StyleKey icon, IconSpec iconSpec, ComposeModifier modifier, ActionFunction onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.iconSpec = iconSpec;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        // Forces the lowest bit on before ChangedFlags.update. For example, changed 0 becomes 1
        // and 6 becomes 7.
        int flags = ChangedFlags.update(changed | 1);
        // The composer comes from the first argument; the second is ignored.
        CacheUiComponents.showActionButton(title, subtitle, icon, iconSpec, modifier, onClick, c, flags);
        return Unit.INSTANCE;
    }
}
