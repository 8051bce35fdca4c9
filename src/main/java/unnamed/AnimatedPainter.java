/*
 * Draws the node's content, then paints over it with a long value. The value comes from an
 * animation, or from the transition holder when a transition is active and enabled. The holder's
 * saved value seeds the animation, and the value used is saved back while a transition runs, so
 * the next draw starts from it.
 */
package unnamed;

public final class AnimatedPainter extends BaseNode implements DrawMod {
    public AnimationState animationState;
    public ContentNode contentNode;
    public PaintConfig paintConfig;
    public TransitionHolder transitionHolder;

    @Override
    public final void draw(DrawScope drawScope) {
        drawScope.drawContent();
        AnimationState state = this.animationState;
        AnimationCallback callback = new AnimationCallback(this, (byte) 0);
        TransitionHolder savedHolder = this.transitionHolder;
        HashSeeds savedValue;
        // Without a saved value the animation is started with null instead of a seed.
        if (savedHolder.isHasSavedValue()) {
            long valueMedian = savedHolder.lastValue;
            savedValue = new HashSeeds(valueMedian);
        } else {
            savedValue = null;
        }
        AnimatedValue animated = state.animate(callback, savedValue, null, new AnimationCallback(this, (byte) 1));
        TransitionHolder transitionHolder = this.transitionHolder;
        long lastValueMedian_ = ((HashSeeds) animated.getValue()).value;
        TaskHolder holder = transitionHolder.holder;
        // While a transition is active and enabled, its value overrides the animated one.
        long b = transitionHolder.isTransitionActive()
                && ((Boolean) ((SnapshotValue) (ReadableState) holder.enabledState).getValue()).booleanValue()
                ? ((HashSeeds) ((SnapshotValue) (ReadableState) holder.valueState).getValue()).value : lastValueMedian_;
        // Keeps the value just used so that a later draw can pass it back as the seed above.
        if (transitionHolder.isTransitionActive()) {
            transitionHolder.lastValue = b;
        }
        // A value whose float form is zero paints nothing, so the method returns before
        // PaintUtils.paint.
        if (HashSeeds.floatValue(b) == 0.0f) {
            return;
        }
        Bounds contentBounds = this.contentNode.bounds;
        Bounds paintBounds = this.paintConfig.bounds;
        PaintUtils.paint(drawScope, b, 0L, 0L, 126);
    }
}
