/*
 * Stand-in for Room's DBUtil.performBlocking under the name the price search uses: runs a block on
 * the database in a transaction.
 */
package unnamed;

public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    public static Object runQuery(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return RoomDatabase.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
