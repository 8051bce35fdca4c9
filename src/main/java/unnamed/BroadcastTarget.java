/* Told when the broadcast it registered for arrives. */
package unnamed;

public interface BroadcastTarget {
    void onBroadcast();
}
