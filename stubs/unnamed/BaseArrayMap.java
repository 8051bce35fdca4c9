package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/*
 * Stand-in for AndroidX's SimpleArrayMap (renamed; subclasses read its size field): keys and
 * values kept in insertion order in two lists.
 */
public class BaseArrayMap {
    public int size;
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;

    public BaseArrayMap() {
        this(0);
    }

    public BaseArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public BaseArrayMap(BaseArrayMap other) {
        this(other == null ? 0 : other.size);
        if (other != null) {
            keys.addAll(other.keys);
            values.addAll(other.values);
            size = other.size;
        }
    }

    public void ensureCapacity(int capacity) {
        keys.ensureCapacity(capacity);
        values.ensureCapacity(capacity);
    }

    /**
     * Finds a key by a linear equals scan, so entries stay in insertion order; SimpleArrayMap
     * instead keeps keys sorted by hash code and binary-searches them, so keyAt and valueAt
     * indices can differ from the library's.
     */
    public int indexOfKey(Object key) {
        for (int n = 0; n < size; n++) {
            if (Objects.equals(keys.get(n), key)) {
                return n;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public int indexOfValue(Object value) {
        return values.indexOf(value);
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    public Object get(Object key) {
        int n = indexOfKey(key);
        return n >= 0 ? values.get(n) : null;
    }

    public Object put(Object key, Object value) {
        int n = indexOfKey(key);
        if (n >= 0) {
            return values.set(n, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    public Object remove(Object key) {
        int n = indexOfKey(key);
        return n >= 0 ? removeAt(n) : null;
    }

    public Object removeAt(int index) {
        keys.remove(index);
        size--;
        return values.remove(index);
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object setValueAt(int index, Object value) {
        return values.set(index, value);
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        keys.clear();
        values.clear();
        size = 0;
    }
}
