package unnamed;

/* Stand-in for Compose animation's vector functions (renamed): the default spring for every index. */
public final class Functions {
    public static final VectorFunction EMPTY = index -> new ScaleFunction(1.0f, 1500.0f);

    private Functions() {
    }
}
