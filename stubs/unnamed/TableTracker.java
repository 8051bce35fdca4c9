/*
 * Stand-in for Room's InvalidationTracker under the name the app's main database uses.
 */
package unnamed;

import java.util.Map;

public class TableTracker extends InvalidationTracker {
    public TableTracker(RoomDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
