package com.example.hxhcheckapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.snackbar.SnackbarContentLayout;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import unnamed.PrefsHolder;

/* Shared set-up of the check app's tests: a fresh database and preferences, and waiting for work
 * that the app runs on its background pool and hands back to the main thread. */
final class CheckTestSupport {
    private CheckTestSupport() {
    }

    /* The database and preferences are process-wide singletons; each test starts from empty ones. */
    static AppDatabase freshDatabase(Context context) {
        PrefsHolder.getPreferences(context).edit().clear().putBoolean("check_isFirstRun", false).commit();
        AppDatabase.instance = null;
        try {
            // a snackbar an earlier test left shown would queue this test's snackbars behind it
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppDatabase db = AppDatabase.getInstance(context);
        for (String table : new String[] {"products", "product_batches", "inventory_snapshots", "retail_orders",
                "retail_order_items", "retail_order_payments"}) {
            db.openHelper.getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        return db;
    }

    static void addProduct(AppDatabase db, String barcode, String name, String spec, String price) {
        db.openHelper.getWritableDatabase().execSQL(
                "INSERT INTO products (barcode, product_name, specification, price) VALUES (?, ?, ?, ?)",
                new Object[] {barcode, name, spec, price});
    }

    /* The text of the snackbar shown in a window, or null. */
    static String snackbarText(View root) {
        if (root instanceof SnackbarContentLayout) return ((SnackbarContentLayout) root).getMessageView().getText().toString();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String text = snackbarText(((ViewGroup) root).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
