/* The check database's access to archived stocktakes; its statements run as DaoCall and DatabaseAction. */
package unnamed;

public final class ArchiveDao {
    public final RoomDatabase database;

    public ArchiveDao(RoomDatabase database) {
        this.database = database;
    }
}
