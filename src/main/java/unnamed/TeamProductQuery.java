/* Active batches of one team with one barcode and both dates (kind 2). */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class TeamProductQuery implements ConfigAction {
    public final String teamId;
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;
    public final byte kind;

    public TeamProductQuery(String teamId, String barcode, String manufactureDate, String expirationDate, byte kind) {
        this.teamId = teamId;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // ProductQuery.list fills the four placeholders in argument order: teamId, barcode,
        // manufactureDate, expirationDate. That order must match the WHERE clause. Dates are
        // compared as exact text, so both must be in the form they were stored in.
        return ProductQuery.list((SQLiteConnection) connection,
                "SELECT * FROM product_batches WHERE team_id = ? AND barcode = ? AND manufacture_date = ? AND expiration_date = ? AND is_deleted = 0",
                teamId, barcode, manufactureDate, expirationDate);
    }
}
