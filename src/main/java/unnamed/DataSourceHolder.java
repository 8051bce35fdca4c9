/*
 * Holds one DataSource built from the given entries, or from NoEntries.INSTANCE when no entries
 * are given.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DataSourceHolder {
    public final DataSource dataSource;

    public DataSourceHolder(EntrySource entries) {
        new LinkedHashMap<>();
        this.dataSource = new DataSource(entries);
    }

    public DataSourceHolder() {
        new LinkedHashMap<>();
        this.dataSource = new DataSource(NoEntries.INSTANCE);
    }
}
