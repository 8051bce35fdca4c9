package unnamed;

/* Stand-in for the renamed Dispatchers.Default accessor: the shared CoroutineDispatcherHolder. */
public final class DispatcherDefaults {
    public static final CoroutineDispatcherHolder DEFAULT = CoroutineDispatcherHolder.DEFAULT;

    private DispatcherDefaults() {
    }
}
