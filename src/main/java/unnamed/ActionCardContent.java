/*
 * Body of a team action card: its title and, when given, the subtitle below it.
 */
package unnamed;

import kotlin.Unit;

public final class ActionCardContent implements BinaryCallback {
    public final StyleKey icon;
    public final String title;
    public final String subtitle;
    public final byte kind;

    public ActionCardContent(StyleKey icon, String title, String subtitle, byte kind) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.text(composer, title);
        if (subtitle != null) {
            TransitionDefaults.text(composer, subtitle);
        }
        return Unit.INSTANCE;
    }
}
