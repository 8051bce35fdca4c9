package unnamed;

/* Stand-in for a library's consumer interface (renamed): takes one value. */
public interface ResultConsumer {
    void accept(Object value);
}
