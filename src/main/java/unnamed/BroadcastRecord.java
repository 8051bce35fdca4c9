/* A local broadcast waiting for delivery: the intent and the receivers that match it. */
package unnamed;

import java.util.ArrayList;

public final class BroadcastRecord {
    public final Object intent;
    public final Object receivers;

    public BroadcastRecord(Object intent, ArrayList receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
