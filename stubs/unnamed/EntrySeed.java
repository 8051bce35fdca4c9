/* Stand-in for a Kotlin reflection type-chain start (renamed): the arity it stands for. */
package unnamed;

public final class EntrySeed {
    public final int arity;

    public EntrySeed(int arity) {
        this.arity = arity;
    }
}
