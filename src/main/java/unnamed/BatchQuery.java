/*
 * A product_batches query with string arguments. With one argument it is the same query set as
 * ProductBatchQuery2 (the kind byte picks it: 17 by object id, 19 a team's active rows, 24 delete a
 * team's rows, 28/29 category counts, ...); with three it lists the batches with that barcode,
 * production date and expiry date in any area.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class BatchQuery implements ConfigAction {
    public final byte kind;
    public final String first;
    public final String second;
    public final String third;

    public BatchQuery(String argument, byte kind) {
        this(argument, null, null, kind);
    }

    public BatchQuery(String barcode, String manufactureDate, String expirationDate, byte kind) {
        this.kind = kind;
        this.first = barcode;
        this.second = manufactureDate;
        this.third = expirationDate;
    }

    @Override
    public Object invoke(Object connection) {
        if (second == null && third == null) {
            return new ProductBatchQuery2(first, kind).invoke(connection);
        }
        return ProductQuery.list((SQLiteConnection) connection,
                "SELECT * FROM product_batches WHERE barcode = ? AND manufacture_date = ? AND expiration_date = ?",
                first, second, third);
    }
}
