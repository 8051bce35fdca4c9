/*
 * Recomposes LayoutStyles.styledSurface with the same arguments (kind 4).
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart lambda that draws the styled surface again with the captured style, modifier and
 * content, ignoring its second argument.
 */
public final class SurfaceRestart implements BinaryCallback {
    public final StyleParams style;
    public final qw4 modifier;
    public final ou1 content;
    public final int changed;
    public final byte kind;

    public SurfaceRestart(StyleParams style, qw4 modifier, ou1 content, int changed, byte kind) {
        this.style = style;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 forces the lowest flag bit on. For example, a stored 6 is passed as 7, and a
        // stored 7 stays 7.
        LayoutStyles.styledSurface(style, modifier, content, Composer.of(composer), changed | 1);
        return Unit.INSTANCE;
    }
}
