/* Stand-in for kotlinx-coroutines' NonDisposableHandle (renamed): a handle that does nothing. */
package unnamed;

public final class NoOpHandle implements Job, ChildHandle {
    public static final NoOpHandle INSTANCE = new NoOpHandle();

    @Override
    public void cancel() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
