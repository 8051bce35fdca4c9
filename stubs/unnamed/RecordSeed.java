/* Stand-in for a Kotlin reflection type-chain start (renamed): the arity it stands for. */
package unnamed;

public final class RecordSeed {
    public final int arity;

    public RecordSeed(int arity) {
        this.arity = arity;
    }
}
