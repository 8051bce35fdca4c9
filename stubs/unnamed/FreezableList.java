/* Stand-in for Gson's reflection access filters (renamed): checkFilters accepts a list of filters, none of which may be null. */
package unnamed;

import java.util.List;

public final class FreezableList {
    private FreezableList() {
    }

    public static void checkFilters(List filters) {
        if (filters != null && filters.contains(null)) {
            throw new IllegalArgumentException("null reflection access filter");
        }
    }
}
