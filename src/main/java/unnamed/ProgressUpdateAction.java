/*
 * Copies an animated value into a float sink, then notifies the owner's callback, and returns the
 * unit value at7.a; both mode branches do this identically.
 */
package unnamed;

public final class ProgressUpdateAction implements ConfigAction {
    public final byte mode;
    public final FloatSink progressSink;
    public final ProgressOwner owner;

    public ProgressUpdateAction(FloatSink progressSink, ProgressOwner owner, byte mode) {
        this.mode = mode;
        this.progressSink = progressSink;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        if (mode == 0) {
            cj animatableValue = (cj) value;
            at7 unit = at7.a;
            // The animated value must be a Number; it is narrowed to float, and the sink is set
            // before the owner is notified.
            progressSink.set(((Number) animatableValue.d()).floatValue());
            owner.callback.notifyChanged();
            return unit;
        }
        cj animatableValue2 = (cj) value;
        at7 unit2 = at7.a;
        progressSink.set(((Number) animatableValue2.d()).floatValue());
        owner.callback.notifyChanged();
        return unit2;
    }
}
