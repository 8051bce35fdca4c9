/*
 * Six shared AfMode instances with values 0 through 5 sit in the static values list, and every
 * instance compares and hashes by its byte value, so a freshly built AfMode(2) equals the list's
 * element for 2.
 */
package unnamed;

import java.util.List;

public final class AfMode {
    public static final List values;
    public final byte value;

    static {
        values = ListFactory.listOf(new AfMode[]{
                new AfMode(0), new AfMode(1), new AfMode(2), new AfMode(3), new AfMode(4), new AfMode(5)});
    }

    public AfMode(int value) {
        // The int is narrowed to a byte, so 256 stores 0 and 200 stores -56.
        this.value = (byte) value;
    }

    @Override
    public String toString() {
        return HttpStatusMapper.format(this.value, "AfMode(value=", ")");
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AfMode && this.value == ((AfMode) other).value;
    }
}
