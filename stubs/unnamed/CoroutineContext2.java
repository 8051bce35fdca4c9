package unnamed;

/* Stand-in for a coroutine context element (renamed). */
public interface CoroutineContext2 {
}
