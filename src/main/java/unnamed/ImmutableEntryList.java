/*
 * Read-only, one-element list view of a PackedImmutableMap that exposes its first key/value pair
 * as an immutable map entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends BaseImmutableList {
    public final PackedImmutableMap backing;

    public ImmutableEntryList(PackedImmutableMap map) {
        this.backing = map;
    }

    @Override
    public final Object get(int index) {
        EmojiFilterDelegate.checkElementIndex(index, 1);
        // Keys and values alternate in the backing array
        Object[] values = (Object[]) backing.keysAndValues;
        // The index check admits only 0, so the offset is 0, the key comes from slot 0 and the
        // value from slot 1; a null in either slot throws.
        int offset = index + index;
        Object key = values[offset];
        Objects.requireNonNull(key);
        Object value = values[offset + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    /**
     * Always 1, matching the single index that get accepts.
     */
    @Override
    public final int size() {
        return 1;
    }
}
