/* Compose's observation manager for several channels (renamed): one subscription per channel and observer. */
package unnamed;

import java.util.ArrayList;

public class MultiChannelManager extends SingleChannelManager {
    public final ArrayList<ChannelSubscription> subscriptions = new ArrayList<>();
    public boolean active;

    public void activate() {
        active = true;
    }

    @Override
    public ConfigAction observerFor(Message2 channel) {
        return value -> {
            subscriptions.add(new ChannelSubscription(channel, value));
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public void reset() {
        subscriptions.clear();
    }
}
