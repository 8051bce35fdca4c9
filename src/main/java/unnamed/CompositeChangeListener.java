/*
 * Forwards every notification to each of several listeners, in list order.
 */
package unnamed;

import java.util.List;

public final class CompositeChangeListener extends ChangeListenerAdapter {
    /**
     * The constructor stores the list it is given, so later changes to that list change who gets
     * notified.
     */
    public final List<ChangeListenerAdapter> listeners;

    public CompositeChangeListener(List<ChangeListenerAdapter> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onItemUpdated(int index, ChangeEvent event) {
        // Each listener gets the same index and event, earliest in the list first; an exception
        // from one stops the loop, so later listeners miss that call.
        for (ChangeListenerAdapter l : listeners) l.onItemUpdated(index, event);
    }

    @Override
    public void onItemInserted(int index, ChangeDetails details) {
        for (ChangeListenerAdapter l : listeners) l.onItemInserted(index, details);
    }

    @Override
    public void onItemRemoved(int index) {
        // With an empty list every forwarding method does nothing.
        for (ChangeListenerAdapter l : listeners) l.onItemRemoved(index);
    }

    @Override
    public void onRangeChanged(int start, int count) {
        for (ChangeListenerAdapter l : listeners) l.onRangeChanged(start, count);
    }

    @Override
    public void onIndexChanged(int index) {
        for (ChangeListenerAdapter l : listeners) l.onIndexChanged(index);
    }
}
