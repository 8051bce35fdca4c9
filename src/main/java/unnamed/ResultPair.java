/*
 * Holds an immutable pair of a Readable status and an untyped payload, both stored as given.
 */
package unnamed;

public final class ResultPair {
    public final Readable status;

    public final Object payload;

    public ResultPair(Readable status, Object payload) {
        this.status = status;
        this.payload = payload;
    }
}
