/* Stand-in for Compose's MutableObjectIntMap (renamed): object keys with int values, in insertion order. */
package unnamed;

import java.util.Arrays;

public class ValueMap {
    public Object[] keys = new Object[8];
    public int[] values = new int[8];
    public int size;

    /**
     * Keys are found by a linear scan with Objects2.areEqual, so each lookup and put costs time
     * linear in size, unlike Compose's hashed MutableObjectIntMap.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects2.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void put(int value, Object key) {
        int index = indexOf(key);
        if (index < 0) {
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, size * 2);
                values = Arrays.copyOf(values, size * 2);
            }
            index = size++;
            keys[index] = key;
        }
        values[index] = value;
    }

    public void clear() {
        Arrays.fill(keys, 0, size, null);
        size = 0;
    }
}
