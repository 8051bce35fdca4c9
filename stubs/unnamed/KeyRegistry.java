/*
 * Stand-in for a renamed library registry: entries by listener key under one lock, and the
 * observer that a refreshed entry is handed to.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class KeyRegistry {
    public final Object lock = new Object();
    public final Map<Object, RegistryEntry> entries = new LinkedHashMap<>();
    public Consumer<RegistryEntry> observer;

    public void notifyEntry(RegistryEntry entry) {
        Consumer<RegistryEntry> target = observer;
        if (target != null && entry != null) {
            target.accept(entry);
        }
    }
}
