/*
 * A device state read from broadcasts (trackerType 0: charging, 1: battery not low, other:
 * storage not low); the receiver sets the state each matching broadcast gives.
 */
package unnamed;

public class ReceiverStateTracker {
    public final int trackerType;
    public volatile Object state;

    public ReceiverStateTracker(int trackerType) {
        this.trackerType = trackerType;
    }

    public void setState(Object state) {
        this.state = state;
    }
}
