package unnamed;

/* Stand-in for the empty coroutine context (renamed). */
public final class ContextElements {
    public static final CoroutineContext2 EMPTY = new CoroutineContext2() {
    };

    private ContextElements() {
    }
}
