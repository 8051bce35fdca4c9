/* One observer subscribed on one channel. */
package unnamed;

public final class ChannelSubscription {
    public final Request2 channel;
    public final Object observer;

    public ChannelSubscription(Request2 channel, Object observer) {
        this.channel = channel;
        this.observer = observer;
    }
}
