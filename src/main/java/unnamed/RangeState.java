/*
 * Holds a start index, an end value and an IndexRange seeded from the start. The kind byte picks
 * the IndexRange's other two constructor arguments: 30 and 100 for kind 1, 90 and 200 otherwise.
 * updateBounds writes a new start and end and pushes the start into the range.
 */
package unnamed;

public final class RangeState {
    public final MutableIntValue endState;
    public final MutableIntValue startState;
    public final IndexRange scaleAnimator;
    public final byte kind;
    public boolean flag;
    public Object extra;

    public RangeState(int i, byte b, int i2) {
        this.kind = b;
        switch (b) {
            case 1:
                this.startState = States.mutableIntStateOf(i);
                this.endState = States.mutableIntStateOf(i2);
                this.scaleAnimator = new IndexRange(i, 30, 100);
                return;
            default:
                this.startState = States.mutableIntStateOf(i);
                this.endState = States.mutableIntStateOf(i2);
                this.scaleAnimator = new IndexRange(i, 90, 200);
                return;
        }
    }

    public final void updateBounds(int i, int i2) {
        byte b = this.kind;
        MutableIntValue end = this.endState;
        IndexRange range = this.scaleAnimator;
        MutableIntValue start = this.startState;
        switch (b) {
            case 0:
                // A negative start is reported through Requirements.fail. Kind 0 leaves the value
                // out of the message, while other kinds include it, e.g. "(-1)".
                if (!(i >= 0.0f)) {
                    Requirements.fail("Index should be non-negative");
                }
                // Start is set first, the range is updated from it, and end is written last.
                start.set(i);
                range.update(i);
                end.set(i2);
                break;
            default:
                if (!(i >= 0.0f)) {
                    Requirements.fail("Index should be non-negative (" + i + ")");
                }
                start.set(i);
                range.update(i);
                end.set(i2);
                break;
        }
    }
}
