/*
 * Robolectric tests of the app database. The first saves two batches and checks that a lookup by
 * barcode, both dates and area finds one, then that the expiry worker's query returns only the
 * batch due within 7 days. The second builds an old products table by hand in an in-memory
 * database and checks that the products migration keeps a row with no shelf life and gives it a
 * category. inDays formats a date offset from today as yyyy-MM-dd and is shared with the alarm
 * tests.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DatabaseQuery;
import unnamed.ProductBatch;
import unnamed.RoomRunner;
import unnamed.ZipFileRepository;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own file
        AppDatabase.instance = null;
    }

    /**
     * Calendar.add rolls over month and year ends, so inDays(-4) is four days ago even across a
     * month start. Locale.US keeps the digits ASCII.
     */
    static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    @Test
    public void savedBatchIsFoundByItsKeyAndListedAsExpiringSoon() {
        // getInstance opens a new database because freshDatabase cleared the singleton.
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        ProductBatch soon = new ProductBatch();
        soon.setBarcode("6901234567892");
        soon.setProductName("Milk");
        soon.setManufactureDate(inDays(-4));
        soon.setExpirationDate(inDays(3));
        soon.setQuantity(5);
        soon.setArea("A1");
        dao.insert(soon);
        ProductBatch later = new ProductBatch();
        later.setBarcode("6900000000001");
        later.setProductName("Rice");
        later.setManufactureDate(inDays(-1));
        later.setExpirationDate(inDays(300));
        // The second batch is left at its default quantity.
        later.setArea("B2");
        dao.insert(later);

        // The lookup matches barcode, manufacture date, expiry date and area all at once.
        ProductBatch found = dao.findExisting("6901234567892", inDays(-4), inDays(3), "A1");
        assertNotNull(found);
        assertEquals("Milk", found.getProductName());
        assertEquals(5, found.getQuantity());

        // the expiry worker's query: unchecked batches expiring within the next 7 days
        List<ProductBatch> expiring = (List<ProductBatch>) RoomRunner.execute(dao.db, true, false, new DatabaseQuery(7, (byte) 10));
        // Only the batch due in 3 days is inside the 7-day window; the one due in 300 days is not.
        assertEquals(1, expiring.size());
        assertEquals("6901234567892", expiring.get(0).getBarcode());
    }

    @Test
    public void productWithoutShelfLifeKeepsTheCatalogThroughTheProductsRebuild() {
        // A null name gives an in-memory database. The empty version-1 callback makes the
        // hand-built table the only schema.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase d) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase d, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
        // an old products table without the category column
        db.execSQL("CREATE TABLE products (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, shelf_life_days INTEGER, returnable TEXT)");
        // Milk has a 30-day shelf life; Rice has none (NULL).
        db.execSQL("INSERT INTO products (barcode, product_name, shelf_life_days, returnable) VALUES ('6901234567892', 'Milk', 30, '是')");
        db.execSQL("INSERT INTO products (barcode, product_name, shelf_life_days, returnable) VALUES ('6900000000001', 'Rice', NULL, '否')");

        // The migration runs directly on the raw database, not through the app's open path.
        AppDatabase.migrateProductsTable(db, false);

        // Ordering by id puts Rice at position 1.
        Cursor c = db.query("SELECT product_name, shelf_life_days, category FROM products ORDER BY id");
        assertEquals(2, c.getCount());
        c.moveToPosition(1);
        assertEquals("Rice", c.getString(0));
        // Rice's missing shelf life reads back as 0.
        assertEquals(0, c.getInt(1));
        // A row with no category of its own ends up with the expected default category.
        assertEquals("其他", c.getString(2));
        c.close();
    }
}
