/*
 * Recomposes LayoutStyles.styledButton with the same arguments.
 */
package unnamed;

import kotlin.Unit;

/**
 * Stores every argument of one styledButton call, so the same call can be run again.
 */
public final class ButtonRestart implements BinaryCallback {
    public final String text;
    public final boolean enabled;
    public final StyleParams style;
    public final qw4 modifier;
    public final ed3 icon;
    public final mc3 onClick;
    public final int changed;

    public ButtonRestart(String text, boolean enabled, StyleParams style, qw4 modifier, ed3 icon, mc3 onClick, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.style = style;
        this.modifier = modifier;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into changed sets the low flag bit, which in Compose's convention forces the
        // recomposed call to run rather than be skipped.
        LayoutStyles.styledButton(text, enabled, style, modifier, icon, onClick, Composer.of(composer), changed | 1);
        return Unit.INSTANCE;
    }
}
