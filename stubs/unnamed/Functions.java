package unnamed;

/* Stand-in for Compose animation's vector functions (renamed): the shared empty one. */
public final class Functions {
    public static final Object EMPTY = new Object();

    private Functions() {
    }
}
