/*
 * Dismisses a swiped list item: fades its layer out (the first value to 0), leaves the scale,
 * shift and offset where they are, and sets the removing flag.
 */
package unnamed;

public final class AnimationJob implements BinaryCallback {
    public final AnimatedValue alpha;
    public final AnimatedValue scale;
    public final AnimatedValue shift;
    public final AnimatedValue offset;
    public final MutableValue removing;

    public AnimationJob(AnimatedValue alpha, AnimatedValue scale, AnimatedValue shift, AnimatedValue offset, MutableValue removing, Object continuation) {
        this.alpha = alpha;
        this.scale = scale;
        this.shift = shift;
        this.offset = offset;
        this.removing = removing;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        alpha.snapTo(0f);
        removing.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
