package unnamed;

public final class MultiValueMap {
    public final k05 map;

    public MultiValueMap(k05 map) {
        this.map = map;
    }

    public static final Object a(k05 map) {
        Object value = map.g(null);
        if (value == null) {
            return null;
        }
        if (!(value instanceof b05)) {
            map.j(null);
            return value;
        }
        b05 list = (b05) value;
        if (!list.i()) {
            int lastIndex = list.b - 1;
            Object last = list.g(lastIndex);
            list.l(lastIndex);
            last.getClass();
            if (list.i()) {
                map.j(null);
            }
            if (list.b == 1) {
                map.l(null, list.f());
            }
            return last;
        }
        f1.v("List is empty.");
        return null;
    }

    public static final b05 b(k05 map) {
        if (map.i()) {
            b05 empty = h85.b;
            empty.getClass();
            return empty;
        }
        b05 values = new b05();
        Object[] slotValues = map.c;
        long[] metadata = map.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walks the table's metadata words, eight slots per word, collecting occupied slots.
            while (true) {
                long word = metadata[group];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        if ((255 & word) < 128) {
                            Object entry = slotValues[(group << 3) + slot];
                            if (entry instanceof b05) {
                                values.b((b05) entry);
                            } else {
                                entry.getClass();
                                values.a(entry);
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
        k05 ownMap = this.map;
        k05 otherMap = ((MultiValueMap) obj).map;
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
