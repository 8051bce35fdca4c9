/*
 * Binary search over a sorted long array (negative result encodes the insertion point).
 */
package unnamed;

import java.util.Arrays;

public final class SearchSupport {
    private SearchSupport() {
    }

    public static int binarySearch(long[] array, long key) {
        return Arrays.binarySearch(array, key);
    }
}
