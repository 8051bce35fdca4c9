/*
 * Append-only long list backed by an array that doubles when full; starts from a copy of the given
 * values (or empty for null).
 */
package unnamed;

import java.util.Arrays;

public final class GrowableLongArray {
    public long[] values;
    public int count;

    public GrowableLongArray(long[] initial) {
        this.values = initial == null ? new long[16] : Arrays.copyOf(initial, Math.max(16, initial.length * 2));
        this.count = initial == null ? 0 : initial.length;
    }

    public final void add(long value) {
        if (count == values.length) {
            values = Arrays.copyOf(values, count * 2);
        }
        values[count++] = value;
    }
}
