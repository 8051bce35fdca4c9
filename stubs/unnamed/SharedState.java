package unnamed;

/*
 * Stand-in for the state of a library's resolvable future (renamed): the result value, the
 * listeners and the waiting threads, each changed by compare-and-set through field updaters.
 */
public class SharedState {
    public volatile Object value;
    public volatile ParentState listeners;
    public volatile WaiterNode waiters;
}
