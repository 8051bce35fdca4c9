/*
 * Exercises the retail tab. Barcodes typed and searched add items to a cart, and the cart is saved
 * as one order with its items and payment. Stored orders are then listed, opened and voided.
 * openRetail builds the main activity and switches to the tab. query types a barcode, fires the
 * search action and waits for the first cart item's quantity. Each step waits with
 * CheckTestSupport.waitFor for background database work, and the assertions read both the
 * fragment's fields and the tables, through the DAO or raw SQL.
 */
package com.example.hxhcheckapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import com.example.hxhapp.R;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ActivityHolder2;
import unnamed.Order;
import unnamed.PriceQueryFragment;

@RunWith(RobolectricTestRunner.class)
public class PriceQueryFragmentTest {
    AppDatabase db;

    @Before
    public void setUp() {
        db = CheckTestSupport.freshDatabase(RuntimeEnvironment.getApplication());
        // Priced at 2.50, so two scans of this product come to 5.00.
        CheckTestSupport.addProduct(db, "6901234567892", "矿泉水", "550ml", "2.50");
    }

    /**
     * Each call adds one unit of the barcode; expectedQuantity is checked against the first cart
     * item, so it assumes that item is the one just scanned.
     */
    void query(PriceQueryFragment f, String barcode, int expectedQuantity) throws InterruptedException {
        Thread.sleep(310); // the screen ignores a second query within 300 ms
        f.priceQueryInput.setText(barcode);
        // Fires the search action as the keyboard's search key would, which starts the lookup.
        f.priceQueryInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CheckTestSupport.waitFor(() -> !f.cartItems.isEmpty() && f.cartItems.get(0).quantity == expectedQuantity);
    }

    PriceQueryFragment openRetail() {
        MainActivityWithNav a = Robolectric.buildActivity(MainActivityWithNav.class).setup().get();
        a.bottomNavigation.setSelectedItemId(R.id.check_nav_price_query);
        // After the item is selected, the tab's fragment is attached under this tag.
        return (PriceQueryFragment) a.getSupportFragmentManager().findFragmentByTag("destination_retail");
    }

    @Test
    public void queriedItemsAreCheckedOutAsOneStoredOrder() throws Exception {
        PriceQueryFragment f = openRetail();

        query(f, "6901234567892", 1);
        // The same barcode again raises the single cart line to 2 instead of adding a second line.
        query(f, "6901234567892", 2);
        assertEquals(1, f.cartItems.size());
        // 2 × 2.50 = 5.0.
        assertEquals(5.0, f.calculateTotal(), 0.001);

        f.saveOrderButton.performClick();
        // Saving empties the cart and clears isSaving once the order is stored.
        CheckTestSupport.waitFor(() -> f.cartItems.isEmpty() && !f.isSaving);

        // Called here with a null status, it returns the NORMAL order, limited to 10.
        List<Order> orders = db.getRetailOrderItemDao().queryRecentOrders(null, 10);
        assertEquals(1, orders.size());
        Order order = orders.get(0);
        assertEquals(5.0, order.totalAmount, 0.001);
        // totalQuantity counts units (2), not lines (1).
        assertEquals(2, order.totalQuantity);
        assertEquals("NORMAL", order.status);
        // Joins the items to their order and sums that order's payments, so one row checks both
        // the item and that the payments match the total.
        try (Cursor c = db.openHelper.getReadableDatabase().query(
                "SELECT i.barcode, i.quantity, i.subtotal, (SELECT SUM(amount) FROM retail_order_payments p WHERE p.record_id = o.id)"
                        + " FROM retail_order_items i JOIN retail_orders o ON o.id = i.record_id")) {
            // There is a single item row because both scans merged into one line.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("6901234567892", c.getString(0));
            assertEquals(2, c.getInt(1));
            assertEquals(5.0, c.getDouble(2), 0.001);
            // The payment sum equals the 5.0 order total.
            assertEquals(5.0, c.getDouble(3), 0.001);
        }
    }

    @Test
    public void emptyOrderIsNotSavedAndSaysSo() {
        PriceQueryFragment f = openRetail();
        // With an empty cart the save is refused and no order is written.
        f.saveOrderButton.performClick();
        // Idling runs the pending main-thread work so that the snackbar is in the view tree when
        // the window is searched.
        ShadowLooper.idleMainLooper();
        assertEquals("请先添加商品", CheckTestSupport.snackbarText(f.requireActivity().getWindow().getDecorView()));
        assertEquals(0, db.getRetailOrderItemDao().queryRecentOrders(null, 10).size());
    }

    @Test
    public void typedPartOfABarcodeListsSuggestionsWithTheirNames() {
        PriceQueryFragment f = openRetail();
        f.priceQueryInput.setText("4567");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        CheckTestSupport.waitFor(() -> f.fuzzyAdapter.getItemCount() == 1);
        assertArrayEquals(new String[] {"6901234567892", "矿泉水"}, ActivityHolder2.texts(f.fuzzyAdapter.items.get(0)));
    }

    @Test
    public void recordsListTheOrdersAndAVoidedOneOffersNoActions() throws Exception {
        // A second product at 4.80 gives the two orders different amounts, so their rows can be
        // told apart.
        CheckTestSupport.addProduct(db, "6920000000017", "方便面", "100g", "4.80");
        PriceQueryFragment f = openRetail();
        query(f, "6901234567892", 1);
        f.saveOrderButton.performClick();
        CheckTestSupport.waitFor(() -> f.cartItems.isEmpty() && !f.isSaving);
        query(f, "6920000000017", 1);
        f.saveOrderButton.performClick();
        CheckTestSupport.waitFor(() -> f.cartItems.isEmpty() && !f.isSaving);

        // The records button opens a dialog listing the orders; the test waits for recordsAdapter
        // to be set before reading it.
        f.viewRecordsButton.performClick();
        CheckTestSupport.waitFor(() -> f.recordsAdapter != null);
        AlertDialog records = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The order list is the first child of the dialog's custom view.
        RecyclerView list = (RecyclerView) ((ViewGroup) records.findViewById(android.R.id.custom)).getChildAt(0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getChildCount());
        // both orders were saved within one second, so either may come first
        int water = text(list.getChildAt(0), R.id.check_tv_order_amount).equals("￥2.50") ? 0 : 1;
        assertEquals("￥2.50", text(list.getChildAt(water), R.id.check_tv_order_amount));
        assertEquals("￥4.80", text(list.getChildAt(water ^ 1), R.id.check_tv_order_amount));

        // one order is voided from its detail and its row shows the badge
        list.getChildAt(water).performClick();
        AlertDialog detail = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        detail.findViewById(R.id.check_btn_void_order).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail closing marks the end of the void's background work.
        CheckTestSupport.waitFor(() -> !detail.isShowing());
        ShadowLooper.idleMainLooper();
        // The same row now shows the voided badge while the other still shows normal, so the list
        // was refreshed in place.
        assertEquals("已作废", text(list.getChildAt(water), R.id.check_tv_order_status));
        assertEquals("正常", text(list.getChildAt(water ^ 1), R.id.check_tv_order_status));
        // Filtering by VOIDED returns the voided order with that status stored.
        assertEquals("VOIDED", db.getRetailOrderItemDao().queryRecentOrders("VOIDED", 10).get(0).status);

        list.getChildAt(water).performClick();
        View actions = ShadowAlertDialog.getLatestDialog().findViewById(R.id.check_btn_void_order);
        // A voided order's detail hides the void button.
        assertEquals(View.GONE, actions.getVisibility());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
