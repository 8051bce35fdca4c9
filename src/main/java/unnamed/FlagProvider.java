/*
 * Reports whether the held listener is attached (active); it must be a BaseNode or isEnabled
 * throws ClassCastException.
 */
package unnamed;

public final class FlagProvider implements FlagReader {
    public static final ObserverKey KEY = new ObserverKey((byte) 29);
    public final TeardownListener listener;

    public FlagProvider(TeardownListener teardownListener) {
        this.listener = teardownListener;
    }

    @Override
    public final boolean isEnabled() {
        return ((BaseNode) this.listener).active;
    }
}
