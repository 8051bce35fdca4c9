/* Stand-in for HMS Network Kit's transmitter (renamed): the canceled flag and the live exchange. */
package unnamed;

public final class CallTransmitter {
    public volatile boolean canceled;
    public volatile StreamExchange call;

    public boolean isCanceled() {
        return canceled;
    }
}
