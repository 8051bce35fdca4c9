package unnamed;

/* Stand-in for a handle released from a posted task (renamed). */
public interface CloseableHandle {
    void close();
}
