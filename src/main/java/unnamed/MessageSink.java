/*
 * Sink that can be enabled, takes string events, and dispatches WorkSpec batches.
 */
package unnamed;

public interface MessageSink
{
    boolean isEnabled();
    
    void notifyEvent(final String p0);
    
    void dispatchAll(final WorkSpec... p0);

    void handleMessage(final String p0);
}
