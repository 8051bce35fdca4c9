package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/* Stand-in for Compose's content capture manager (renamed): the owner, the recorded node ids,
 * the pending events and the calls that compare and report node snapshots. */
public abstract class ContentCaptureHost {
    public Owner owner;
    public ItemFilter filter;
    public final ArrayList<ContentCaptureEvent> events = new ArrayList<>();
    public long eventTime;
    public EventChannel eventChannel;
    public Object rootSnapshot;
    public boolean checkPending;

    public abstract boolean isChanged();

    public abstract Collection<Integer> currentNodes();

    public abstract void sendAppearEvents(Object root, Object snapshot);

    public abstract void updateSnapshots(Collection<Integer> nodes);

    public abstract void flushEvents();

    /* The Compose view owner: lays out and owns the semantics tree. */
    public interface Owner {
        void measureAndLayout(boolean sendPointerUpdate);

        Tree getSemanticsOwner();
    }

    /* The semantics tree: its root node. */
    public interface Tree {
        Object getRootNode();
    }

    /* Wakes the event sender. */
    public interface EventChannel {
        Object trySend(Object signal);
    }
}
