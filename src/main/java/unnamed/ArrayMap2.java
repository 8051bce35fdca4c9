/*
 * Map over BaseArrayMap storage. The entry, key and value views are created on first request and
 * then cached, so later calls return the same view objects. Bulk helpers loop over the base
 * class's single-key operations.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap2 extends BaseArrayMap implements Map {
	public EntrySetView entrySetView;
	public MapKeySet keySetView;
	public ValuesView valuesView;

	@Override
	public final Set entrySet() {
		EntrySetView entrySetView = this.entrySetView;
		if (entrySetView == null) {
			entrySetView = new EntrySetView(this, (byte) 0);
			this.entrySetView = entrySetView;
		}
		return entrySetView;
	}

	/**
	 * An empty collection returns true; the check stops at the first missing key.
	 */
	public final boolean containsAllKeys(Collection collection) {
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			if (!super.containsKey(it.next())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final Set keySet() {
		MapKeySet mapKeySet = this.keySetView;
		if (mapKeySet == null) {
			mapKeySet = new MapKeySet(this);
			this.keySetView = mapKeySet;
		}
		return mapKeySet;
	}

	/**
	 * Reports whether the map shrank by comparing sizes, so keys that were absent or repeated in
	 * the collection make no difference.
	 */
	public final boolean removeAllKeys(Collection collection) {
		int sizeBefore = this.size;
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			super.remove(it.next());
		}
		if (sizeBefore != this.size) {
			return true;
		}
		return false;
	}

	@Override
	public final void putAll(Map map) {
		// Room for both sizes is reserved once up front; overlapping keys make this more than
		// needed, but the loop never has to grow storage.
		ensureCapacity(map.size() + this.size);
		for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public final Collection values() {
		ValuesView valuesView = this.valuesView;
		if (valuesView == null) {
			valuesView = new ValuesView(this);
			this.valuesView = valuesView;
		}
		return valuesView;
	}

	public ArrayMap2(int i) {
		super(i);
	}

	public ArrayMap2(BaseArrayMap baseArrayMap) {
		super(baseArrayMap);
	}
}
