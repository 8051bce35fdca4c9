/*
 * Supplies one of two objects from a shared LazyDependencyHolder, chosen by a byte fixed at
 * construction. Case 0 returns the repository component, and every other value returns a map built
 * from the remote repository and the primary key registry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final public class ProviderDelegate implements ActionFunction {
    public final byte caseIndex;
    public final LazyDependencyHolder factory;

    public ProviderDelegate(LazyDependencyHolder factory, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.factory = factory;
    }

    @Override
    final public Object invoke() {
        byte caseType = this.caseIndex;
        LazyDependencyHolder factory = this.factory;
        // Only 0 is special; any other caseIndex, negative ones included, takes the map branch.
        switch (caseType) {
            case 0:
                return (RepositoryComponent) factory.repository.get();
            default: {
                Map result = new LinkedHashMap<>();
                // The map is re-keyed by each entry's target. If two keys share one target, the
                // later key's id replaces the earlier one, but the target keeps the position it
                // was first inserted at.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) factory.remoteRepository.get()).entrySet()) {
                    ComponentKey key = (ComponentKey) entry.getKey();
                    ComponentTarget value = (ComponentTarget) entry.getValue();
                    // The registry is fetched from getPrimary again for each entry.
                    KeyRegistry registry = factory.getPrimary().registry;
                    RegistryEntry registryEntry = (RegistryEntry) registry.entries.get(key);
                    // Keys without a registry entry are skipped
                    if (registryEntry != null) {
                        int id = registryEntry.id;
                        result.put(value, new EntryId(id));
                    }
                }
                return MapOps.copyOf(result);
            }
        }
    }
}
