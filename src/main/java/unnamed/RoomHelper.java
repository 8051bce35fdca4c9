/* Access to the totp_accounts table of a database. */
package unnamed;

public final class RoomHelper {
    public final Object db;

    public RoomHelper(Object db) {
        this.db = db;
    }
}
