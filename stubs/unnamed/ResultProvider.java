package unnamed;

/* Stand-in for a library's one-input function interface (renamed): maps an input to a result. */
public interface ResultProvider {
    Object apply(Object input);
}
