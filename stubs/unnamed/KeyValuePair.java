package unnamed;

/* Stand-in for Kotlin's Pair (renamed): first and second, also read as key and value. */
public final class KeyValuePair {
    public final Object first;
    public final Object second;
    public final Object key;
    public final Object value;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
    }
}
