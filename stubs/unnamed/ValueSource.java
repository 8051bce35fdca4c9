package unnamed;

/* Stand-in for a library's value holder interface (renamed): the current value, also by resolve. */
public interface ValueSource {
    Object resolve();

    default Object current() {
        return resolve();
    }
}
