package unnamed;

/* Stand-in for a dispatcher of queued items (renamed). */
public interface ItemDispatcher {
    void dispatch();
}
