package unnamed;

public class IndexedValue {
    public final ValueRef ref;
    public final int index;

    public IndexedValue(ValueRef ref, int index) {
        this.ref = ref;
        this.index = index;
    }
}
