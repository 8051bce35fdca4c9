/*
 * Stand-in for Room's InvalidationTracker: records the database's watched tables. Nothing in the
 * app registers observers, so it only keeps the names.
 */
package unnamed;

import java.util.Map;

public class InvalidationTracker {
    public final RoomDatabase database;
    public final Map shadowTablesMap;
    public final Map viewTables;
    public final String[] tableNames;

    public InvalidationTracker(RoomDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }
}
