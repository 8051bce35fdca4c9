package unnamed;

/* Stand-in for a coroutine dispatcher (renamed): runs blocks of work. */
public interface TaskDispatcher {
    void dispatch(Runnable block);
}
