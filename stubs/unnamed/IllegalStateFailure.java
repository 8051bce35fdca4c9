package unnamed;

/* Stand-in for a library's unchecked wrapper (renamed) of an interrupted wait. */
public class IllegalStateFailure extends RuntimeException {
    public IllegalStateFailure(Throwable cause) {
        super(cause);
    }
}
