package unnamed;

/* Stand-in for a library future (renamed): holds the value it completed with. */
public class FutureResult {
    public final Object value;

    public FutureResult(Object value) {
        this.value = value;
    }
}
