/*
 * A position paired with the value reference found there (the reference may be absent).
 */
package unnamed;

public class IndexedValue {
    public final ValueRef ref;
    public final int index;

    public IndexedValue(ValueRef ref, int index) {
        this.ref = ref;
        this.index = index;
    }

    public IndexedValue(int index) {
        this(null, index);
    }
}
