/* A stack pop on a list (renamed): drops the last count items and returns the last one dropped. */
package unnamed;

import java.util.List;

public final class ListOps {
    private ListOps() {
    }

    public static <T> T pop(int count, List<T> list) {
        T last = null;
        for (int i = 0; i < count; i++) {
            last = list.remove(list.size() - 1);
        }
        return last;
    }
}
