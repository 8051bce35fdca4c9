/* A row limit read from an op context. */
package unnamed;

public final class RowLimit {
    public final int value;

    public RowLimit(int value) {
        this.value = value;
    }
}
