/*
 * Callbacks of AnimatedPainter's animation: kind 0 gives the target value (the last drawn one),
 * kind 1 ends the transition when the animation finishes.
 */
package unnamed;

public final class AnimationCallback implements ActionFunction {
    public final AnimatedPainter painter;
    public final byte kind;

    public AnimationCallback(AnimatedPainter painter, byte kind) {
        this.painter = painter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        TransitionHolder holder = painter.transitionHolder;
        if (kind == 0) {
            return new HashSeeds(holder.lastValue);
        }
        holder.active = false;
        return kotlin.Unit.INSTANCE;
    }
}
