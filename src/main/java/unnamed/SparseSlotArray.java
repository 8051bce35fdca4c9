/*
 * Ten int slots, with one bit per slot in flags marking which were set; out-of-range indexes are
 * ignored.
 */
package unnamed;

public final class SparseSlotArray {
    public int flags;

    public final int[] values = new int[10];

    public final int getSlotValue() {
        // Bit 16 is slot 4's bit (1 << 4), so slot 4 is returned only once set, otherwise 65535.
        if ((this.flags & 16) != 0) {
            return this.values[4];
        }
        return 65535;
    }

    public final void setSlotValue(int i, int v) {
        if (i < 0 || i >= this.values.length) {
            return;
        }
        this.flags |= 1 << i;
        this.values[i] = v;
    }
}
