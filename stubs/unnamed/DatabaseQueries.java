/*
 * Stand-in for Room's query runner under the name some callers use: hands on to DatabaseTransaction.
 */
package unnamed;

public final class DatabaseQueries {
    private DatabaseQueries() {}

    public static Object query(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return DatabaseTransaction.execute(database, isReadOnly, inTransaction, block);
    }

    public static Object perform(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return DatabaseTransaction.execute(database, isReadOnly, inTransaction, block);
    }
}
