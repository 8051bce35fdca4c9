package unnamed;

/* Stand-in for a library's two-argument value handler interface (renamed). */
public interface PairConsumer {
    void accept(Object value, Object context);
}
