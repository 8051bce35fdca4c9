/*
 * Saves a product that an online shelf-life lookup suggested (barcode, name, shelf life in days,
 * returnable, category) into products, unless a product with that barcode is already there.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.MainActivity;

/**
 * Implements both Runnable and ConfigAction: run() passes the app database and this object to
 * uma.c, and invoke(connection) does the work on a SQLiteConnection. invoke first counts the rows
 * that have the barcode and returns FALSE without writing if there are any. Otherwise it inserts
 * exactly one row and returns TRUE.
 */
public final class SuggestionTask implements Runnable, ConfigAction {
    public final MainActivity activity;
    public final String barcode;
    public final String name;
    public final int shelfLifeDays;
    public final String returnable;
    public final String category;

    public SuggestionTask(MainActivity activity, String barcode, String name, int shelfLifeDays, String returnable, String category) {
        this.activity = activity;
        this.barcode = barcode;
        this.name = name;
        this.shelfLifeDays = shelfLifeDays;
        this.returnable = returnable;
        this.category = category;
    }

    @Override
    public void run() {
        // This object itself is the last argument, together with the database and the flags false
        // and true.
        uma.c(AppDatabase.getInstance(activity), false, true, this);
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        // Duplicate check. With one matching barcode the count is 1, so the method returns FALSE
        // and products stays unchanged.
        if (ProductQuery.count(c, "SELECT COUNT(*) FROM products WHERE barcode = ?", barcode) > 0) {
            return Boolean.FALSE;
        }
        // Five positional parameters. Indexes 3 to 5 are bound below, so barcode and name fill 1
        // and 2 through ProductQuery.bind.
        SQLiteStatement st = c.prepare("INSERT INTO products (barcode, product_name, shelf_life_days, returnable, category) VALUES (?, ?, ?, ?, ?)");
        try {
            ProductQuery.bind(st, barcode, name);
            // The int shelf life widens to long for bindLong.
            st.bindLong(3, shelfLifeDays);
            st.bindText(4, returnable);
            st.bindText(5, category);
            st.step();
        } finally {
            // Runs even if a bind or step throws, so the prepared statement is closed before the
            // exception leaves invoke.
            st.close();
        }
        // TRUE reports that a new row was inserted.
        return Boolean.TRUE;
    }
}
