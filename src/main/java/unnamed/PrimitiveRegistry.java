/*
 * Process-wide registry of constructor entries keyed by primitive class. The current contents are
 * held as a snapshot in an AtomicReference. register is synchronized: it copies the current
 * snapshot into a builder, adds the entry if its key is new, and then publishes a fresh snapshot,
 * so concurrent registrations never interleave.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
    public final AtomicReference registry;

    public PrimitiveRegistry() {
        RegistryBuilder builder = new RegistryBuilder((byte) 0);
        RegistrySnapshot snapshot = new RegistrySnapshot(builder);
        this.registry = new AtomicReference<>(snapshot);
    }

    public final synchronized void register(ConstructorEntry entry) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) this.registry.get());
        HashMap constructors = builder.constructors;
        RegistryKey key = new RegistryKey(entry.primitiveClass, RegistryPrimitive.class);
        // Registering an entry that equals the existing one in both directions leaves the map
        // unchanged. A differing entry for the same key is passed to SecurityErrors.raise together
        // with the key.
        if (constructors.containsKey(key)) {
            ConstructorEntry existing = (ConstructorEntry) constructors.get(key);
            if (!existing.equals(entry) || !entry.equals(existing)) {
                SecurityErrors.raise(key, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
            }
        } else {
            constructors.put(key, entry);
        }
        RegistrySnapshot snapshot = new RegistrySnapshot(builder);
        this.registry.set(snapshot);
    }
}
