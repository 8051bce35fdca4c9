/*
 * Wraps a MutableScatterMap in which each value is either one object or a MutableObjectList of
 * objects. a() pops the last value stored under the null key and collapses the list back to a
 * single object when one element remains; b() flattens every value in the map into one list.
 * Equality, hash and string form defer to the wrapped map.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.ObjectList;
import androidx.collection.ObjectListKt;

public final class MultiValueMap {
    public final MutableScatterMap map;

    public MultiValueMap(MutableScatterMap map) {
        this.map = map;
    }

    /**
     * A non-list value is removed and returned whole. For a list [x, y, z] it returns z and keeps
     * [x, y]; for [x, y] it returns y and stores x directly under the key. A null element fails at
     * getClass.
     */
    public static final Object a(MutableScatterMap map) {
        Object value = map.get(null);
        if (value == null) {
            return null;
        }
        if (!(value instanceof MutableObjectList)) {
            map.remove(null);
            return value;
        }
        MutableObjectList list = (MutableObjectList) value;
        if (!list.isEmpty()) {
            int lastIndex = list._size - 1;
            Object last = list.get(lastIndex);
            list.removeAt(lastIndex);
            last.getClass();
            if (list.isEmpty()) {
                map.remove(null);
            }
            if (list._size == 1) {
                map.set(null, list.first());
            }
            return last;
        }
        f1.v("List is empty.");
        return null;
    }

    public static final ObjectList b(MutableScatterMap map) {
        if (map.isEmpty()) {
            // An empty map yields the shared empty list, not a new mutable one.
            ObjectList empty = ObjectListKt.emptyObjectList();
            empty.getClass();
            return empty;
        }
        MutableObjectList values = new MutableObjectList();
        Object[] slotValues = map.values;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walks the table's metadata words, eight slots per word, collecting occupied slots.
            while (true) {
                long word = metadata[group];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every word before the last covers eight slots; for the last, group -
                    // lastGroup is 0 and the shift gives 1, so seven slots are read and the loop
                    // then stops.
                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        // A metadata byte below 128 marks an occupied slot; list values are
                        // flattened into the result and single values are added as they are.
                        if ((255 & word) < 128) {
                            Object entry = slotValues[(group << 3) + slot];
                            if (entry instanceof MutableObjectList) {
                                values.addAll((MutableObjectList) entry);
                            } else {
                                entry.getClass();
                                values.add(entry);
                            }
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MultiValueMap)) {
            return false;
        }
        MutableScatterMap ownMap = this.map;
        MutableScatterMap otherMap = ((MultiValueMap) obj).map;
        return ownMap.equals(otherMap);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
