package unnamed;

/* Stand-in for Room's blocking database call (renamed): hands on to RoomDatabase.performBlocking. */
public final class uma {
    private uma() {
    }

    public static Object c(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        return RoomDatabase.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
