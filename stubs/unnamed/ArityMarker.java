package unnamed;

/* Stand-in for a Kotlin reflection type-chain start (renamed): the arity it stands for. */
public final class ArityMarker {
    public final int arity;

    public ArityMarker(int arity) {
        this.arity = arity;
    }
}
