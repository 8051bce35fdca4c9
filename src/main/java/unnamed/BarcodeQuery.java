/*
 * A read of the check app's stocktake records, run through a database transaction: kind 16 lists
 * the records with the barcode, oldest first.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class BarcodeQuery implements ConfigAction {
    public final String barcode;
    public final byte kind;

    public BarcodeQuery(String barcode, byte kind) {
        this.barcode = barcode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("SELECT * FROM product_batches WHERE barcode = ? ORDER BY id");
        try {
            DaoCall.bind(st, 1, barcode);
            ArrayList<StocktakeRecord> out = new ArrayList<>();
            while (st.step()) {
                out.add(ExportState.readStocktake(st));
            }
            return out;
        } finally {
            st.close();
        }
    }
}
