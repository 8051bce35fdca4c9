/*
 * Saves batches through the modern UI form's view model and checks name validation, the dashboard
 * counters, the form's reset after a save, and the calculator result reaching the quantity field.
 * It reuses ModernUiDashboardTest.openModernUi for a fresh application and database, then polls
 * uiState after each save because saving completes asynchronously.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.CategoryState;
import unnamed.DashboardStats;
import unnamed.ProductArchiveViewModel;

@RunWith(RobolectricTestRunner.class)
public class ModernUiFormTest {
    /* The screen's frames run out before the next test, whose main looper starts empty. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    /**
     * Makes up to 100 rounds of 50 ms sleep plus 100 ms of looper time until done holds. It never
     * fails on its own, so a timeout shows up in the next assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static CategoryState state(ProductArchiveViewModel vm) {
        return (CategoryState) vm.uiState.getValue();
    }

    // fills the form's fields as its text fields do (copy mask bits) and taps save
    private static void save(ProductArchiveViewModel vm, String barcode, String name, int shelfLifeDays) {
        // Dating the batch yesterday makes the shelf life decide its status. With 3 days it has 2
        // left; with 100 days it has 99.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        vm.setFormField(0x1, "A区");
        vm.setFormField(0x2, barcode);
        vm.setFormField(0x4, name);
        // A US-locale yyyy-MM-dd format keeps the date ASCII, whatever the default locale is.
        vm.setFormField(0x80, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime()));
        vm.setFormField(0x10, String.valueOf(shelfLifeDays));
        vm.saveForm();
    }

    @Test
    public void formSavesBatchesRefusesEmptyNameAndDashboardCountsThem() throws Exception {
        MainActivityCompose activity = ModernUiDashboardTest.openModernUi();
        ProductArchiveViewModel vm = activity.refreshable;
        assertNotNull(vm);

        save(vm, "6901234567890", "牛奶", 3);
        await(() -> state(vm).dashboardStats.total == 1);
        // An empty name is refused: the total stays at 1 and only validationError is set.
        save(vm, "6901234567891", "", 100);
        await(() -> state(vm).productForm.validationError != null);
        assertEquals(activity.getString(R.string.util_validate_name_required), state(vm).productForm.validationError);
        save(vm, "6901234567891", "酸奶", 100);
        await(() -> state(vm).dashboardStats.total == 2);

        assertEquals(2, AppDatabase.getInstance(activity).getProductBatchDao().getAllSettings().size());
        DashboardStats stats = state(vm).dashboardStats;
        assertEquals(2, stats.total);
        // Only the milk batch, with 2 days left, counts as expiring. The yogurt batch, with 99
        // days left, does not, and neither batch is expired.
        assertEquals(1, stats.expiring);
        assertEquals(0, stats.expired);
        // a saved form keeps only its area
        assertEquals("A区", state(vm).productForm.area);
        assertEquals("", state(vm).productForm.productName);

        // the form's calculator hands its result to the quantity
        activity.onQuantityResult(new java.math.BigDecimal("24"));
        assertEquals("24", state(vm).productForm.quantity);
    }
}
