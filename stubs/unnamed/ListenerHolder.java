package unnamed;

/* Stand-in for a holder of the registered duration scale listener (renamed). */
public final class ListenerHolder {
    public Object listener;
}
