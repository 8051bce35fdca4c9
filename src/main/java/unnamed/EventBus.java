/* Runs the subscribed tasks when an event of their kind is posted. */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public final class EventBus {
    /**
     * Guarded by this. A kind's list is created on the first subscribe for that kind.
     */
    private final EnumMap<EventKind, List<Runnable>> subscribers = new EnumMap<>(EventKind.class);

    public synchronized void subscribe(EventKind kind, Runnable task) {
        List<Runnable> tasks = subscribers.get(kind);
        if (tasks == null) {
            tasks = new ArrayList<>();
            subscribers.put(kind, tasks);
        }
        // Duplicates are kept, so a task subscribed twice runs twice on each post.
        tasks.add(task);
    }

    public void post(EventKind kind) {
        List<Runnable> tasks;
        synchronized (this) {
            // The list is copied under the lock and the tasks run outside it. A task can therefore
            // subscribe during a post without a ConcurrentModificationException, and other threads
            // are not blocked. A task added this way runs from the next post.
            tasks = subscribers.containsKey(kind) ? new ArrayList<>(subscribers.get(kind)) : new ArrayList<>();
        }
        for (Runnable task : tasks) {
            // If a task throws, the remaining tasks of this post do not run.
            task.run();
        }
    }
}
