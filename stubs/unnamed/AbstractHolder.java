/* Stand-in for a renamed library base holder: keeps one HolderState (read under the names its
 * subclasses use) and makes a shallow copy of itself. */
package unnamed;

public abstract class AbstractHolder implements Cloneable {
    public final HolderState a;
    public final HolderState state;
    public final HolderState schema;

    protected AbstractHolder(HolderState state) {
        this.a = state;
        this.state = state;
        this.schema = state;
    }

    public HolderState a() { return a; }
    public HolderState getState() { return a; }
    public HolderState getSchema() { return a; }
    public HolderState getScope() { return a; }

    public final Object copy() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final Object d_3() {
        return copy();
    }
}
