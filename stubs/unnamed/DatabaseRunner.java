/*
 * Stand-in for Room's DBUtil.performBlocking under a name the app's DAO code uses: runs a block
 * (a ConfigAction given the SQLiteConnection, or a Callable) on the database in a transaction.
 */
package unnamed;

public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    public static Object runBlocking(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return RoomDatabase.performBlocking(database, isReadOnly, inTransaction, block);
    }

    public static Object perform(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return RoomDatabase.performBlocking(database, isReadOnly, inTransaction, block);
    }

    public static Object run(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return RoomDatabase.performBlocking(database, isReadOnly, inTransaction, block);
    }

    public static Object execute(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return RoomDatabase.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
