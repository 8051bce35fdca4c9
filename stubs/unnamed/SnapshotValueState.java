package unnamed;

/* Stand-in for a Compose mutable state (renamed): one value. */
public class SnapshotValueState {
    public Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
