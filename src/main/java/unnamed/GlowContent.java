/* The glow's content for the shown value: a box with the glow modifier and a glow drawn in the colour. */
package unnamed;

import kotlin.Unit;

public final class GlowContent implements ComposeLambda {
    public final long color;
    public final ComposeModifier modifier;

    public GlowContent(long color, ComposeModifier modifier) {
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object target, Object composer, Object changed) {
        EmptyBox.render((Composer) composer, DrawModifiers.drawBehind(modifier, new GlowPainter(color, (byte) 0)));
        return Unit.INSTANCE;
    }
}
