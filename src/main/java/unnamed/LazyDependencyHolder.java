/*
 * Keeps four injected dependencies and two LazyValues, each driven by a ProviderDelegate over this
 * holder, kind 0 for the primary result and kind 1 for a key-to-entry map. getPrimary reads the
 * first, and lookupAll resolves keys through the map from the second.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class LazyDependencyHolder {
   public final DerivedValueSupplier repository;
   public final CacheProvider cache;
   public final ClockProvider clock;
   public final DerivedValueSupplier remoteRepository;
   public final LazyValue primaryLazy;
   public final LazyValue mappingLazy;

   public LazyDependencyHolder(DerivedValueSupplier repository, CacheProvider cache, ClockProvider clock, DerivedValueSupplier remoteRepository) {
      this.repository = repository;
      this.cache = cache;
      this.clock = clock;
      this.remoteRepository = remoteRepository;
      this.primaryLazy = new LazyValue(new ProviderDelegate(this, (byte) 0));
      this.mappingLazy = new LazyValue(new ProviderDelegate(this, (byte) 1));
   }

   public final PrimaryResult getPrimary() {
      return (PrimaryResult) this.primaryLazy.getValue();
   }

   public final LinkedHashSet lookupAll(Collection keys) {
      LinkedHashSet found = new LinkedHashSet<>();
      Iterator iterator = keys.iterator();

      while (true) {
         while (iterator.hasNext()) {
            LookupKey key = (LookupKey) iterator.next();
            // The map is fetched from mappingLazy for each key. A key with no entry or a null
            // entry is skipped, so an empty collection or no matches gives an empty set, and a
            // repeated entry appears once, in first-found order.
            LookupEntry value = (LookupEntry) ((Map) this.mappingLazy.getValue()).get(key);
            boolean present = value != null;

            if (present) {
               found.add(value);
            }
         }

         return found;
      }
   }
}
