/*
 * Drives the modern Compose main screen under Robolectric, saving batches through the view model's
 * form and checking the card menu, statistics, catalogue import, cloud pull and list filters.
 * openModernUi resets the preference holder and database singletons, accepts the privacy policy,
 * turns on the modern UI and builds MainActivityCompose. Every check then polls the view model's
 * uiState while idling the main looper, because saves and server replies land asynchronously.
 * click finds Compose semantics nodes by exact text in every window and runs their click action
 * directly. The view model factory's static instance is cleared before each test, so view models
 * are built for that test's application.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.example.hxhapp.parse.AndroidKeyStoreProvider;
import com.example.hxhapp.parse.LocalParseServer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BatchRecord;
import unnamed.CatalogLoader;
import unnamed.CategoryActionTask;
import unnamed.CategoryCount;
import unnamed.CategoryState;
import unnamed.ErrorEvent;
import unnamed.ProductArchiveViewModel;
import unnamed.StateAction;
import unnamed.States;
import unnamed.ValueHolder3;
import unnamed.ViewModelAction;
import unnamed.ViewModelStringCallback;

// the card test composes the list first; each test's view models get its own application
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ModernUiDashboardTest {
    /* The screen's frames run out before the next test, whose main looper starts empty. */
    @After
    public void settle() {
        // Runs the tasks due within ten seconds of looper time, so animations and delayed posts
        // finish inside this test.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Before
    public void freshViewModelFactory() throws ReflectiveOperationException {
        // The factory caches itself in a private static field. Nulling it makes the next request
        // build a factory for the current application instead of reusing one tied to an earlier
        // test's application.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /**
     * Reads a fresh snapshot on each call, so a polling loop sees updates posted between its
     * rounds.
     */
    private static CategoryState state(ProductArchiveViewModel vm) {
        return (CategoryState) vm.uiState.getValue();
    }

    /**
     * Makes up to 100 rounds of 50 ms real sleep plus 100 ms of looper time, stopping once
     * stats.totalCount equals total. If the total never matches, it returns after about 5 s
     * without failing, and the assertions that follow report the problem. Example: with before =
     * 3, save waits here for 4.
     */
    private static void await(ProductArchiveViewModel vm, int total) throws InterruptedException {
        for (int i = 0; i < 100 && state(vm).stats.totalCount != total; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns the first batch whose product name matches exactly, or null when none does. The
     * dashboard test relies on null after a deletion.
     */
    private static BatchRecord named(java.util.List<?> batches, String name) {
        for (Object batch : batches) {
            if (name.equals(((BatchRecord) batch).getProductName())) return (BatchRecord) batch;
        }
        return null;
    }

    /* Opens the modern UI on a fresh application and database. */
    static MainActivityCompose openModernUi() {
        AndroidKeyStoreProvider.install();
        // With both cached singletons dropped, getInstance rebuilds the preferences holder and the
        // database for the current test application.
        ValueHolder3.instance = null;
        AppDatabase.instance = null;
        ((SharedPreferences) ValueHolder3.getInstance(RuntimeEnvironment.getApplication()).value).edit()
                .putBoolean("privacy_policy_accepted", true).putBoolean("use_modern_ui", true).commit();
        // setup() runs create, start and resume. The one-second idle lets the first composition
        // and startup posts run before any state is read.
        MainActivityCompose activity = Robolectric.buildActivity(MainActivityCompose.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /* Saves a batch made today with a 30-day shelf life through the form and waits until it is
     * counted; returns the number of batches before it (the suite may leave batches). */
    private static int save(MainActivityCompose activity, ProductArchiveViewModel vm, String area, String barcode, String name)
            throws InterruptedException {
        // The count comes straight from the DAO before saving, so the wait below targets exactly
        // one more batch.
        int before = AppDatabase.getInstance(activity).getProductBatchDao().getAllSettings().size();
        // Each value is keyed by the same mask bit the form's text fields pass, and all values go
        // in as strings, as if typed.
        vm.setFormField(0x1, area);
        vm.setFormField(0x2, barcode);
        vm.setFormField(0x4, name);
        // A US-locale formatter keeps the digits ASCII, whatever the default locale is.
        vm.setFormField(0x80, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        vm.setFormField(0x10, "30");
        vm.saveForm();
        await(vm, before + 1);
        return before;
    }

    /* The semantics nodes of a window, in drawing order. */
    private static void nodes(View v, List<SemanticsNode> out) {
        // Compose hosts expose their semantics through ViewRootForTest. The unmerged tree keeps
        // each Text as its own node, so its text can be matched on its own.
        if (v instanceof ViewRootForTest) walk(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        // Descends depth-first into child views, so nodes come out in view-hierarchy order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) nodes(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Pre-order: a parent comes before its children. With next, click depends on a card's
     * clickable menu node following the name node in this order.
     */
    private static void walk(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, out);
    }

    /* Clicks the node with that text (or its clickable parent), or with next the first clickable node after it. */
    @SuppressWarnings("unchecked")
    private static void click(String text, boolean next) throws InterruptedException {
        java.util.ArrayList<SemanticsNode> nodes = new java.util.ArrayList<>();
        int i = -1;
        // Up to 100 rounds. The list is rebuilt each round because recomposition replaces nodes,
        // and the loop stops at the first round that finds a match.
        for (int round = 0; round < 100 && i < 0; round++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            nodes.clear();
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) nodes(root, nodes);
            // Scanning from the end backwards leaves i at the lowest matching index, which is the
            // first occurrence in drawing order.
            for (int k = nodes.size() - 1; k >= 0; k--) {
                SemanticsConfiguration c = nodes.get(k).getConfig();
                // The Text property is a list of AnnotatedString, and List.toString wraps its
                // entries in brackets. Matching "[" + text + "]" therefore picks a node whose
                // single text equals text exactly.
                if (c.contains(SemanticsProperties.INSTANCE.getText()) && c.get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]")) i = k;
            }
        }
        SemanticsNode n = nodes.get(i);
        if (next) {
            // Steps forward from the match to the first later node that has an OnClick action,
            // such as a menu button placed after a card's name.
            while (!nodes.get(++i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) { }
            n = nodes.get(i);
        }
        while (!n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }

    @Test
    public void cardMenuMarksThenDeletesTheBatch() throws Exception {
        MainActivityCompose activity = openModernUi();
        ProductArchiveViewModel vm = activity.refreshable;
        int before = save(activity, vm, "A区", "6907777000999", "卡片豆浆");

        // 总数 lists the batch as a card; its menu's 标记为已处理 marks it, 删除 deletes it
        new ViewModelAction(vm, (byte) 12).invoke();
        // Holds this object so the assertions below read its flags, instead of querying the
        // database again.
        BatchRecord batch = named(state(vm).primaryItems, "卡片豆浆");
        click("卡片豆浆", true);
        click(activity.getString(R.string.common_mark_processed), false);
        // Marking keeps the batch counted, so this only idles until the total is still before + 1.
        await(vm, before + 1);
        assertTrue(batch.isChecked());
        assertFalse(batch.isDeleted());
        click("卡片豆浆", true);
        click(activity.getString(R.string.misc_delete), false);
        // Deleting takes the batch out of the total, which drops back to before.
        await(vm, before);
        assertTrue(batch.isDeleted());
    }

    @Test
    public void dashboardActionsAndStatistics() throws Exception {
        MainActivityCompose activity = openModernUi();
        ProductArchiveViewModel vm = activity.refreshable;

        // a saved batch reaches the statistics screen's area distribution
        int before = save(activity, vm, "B区", "6907777000123", "豆浆");
        // Sums the counts over all areas. The sum equals before + 1 only if each stored batch is
        // counted under exactly one area.
        int counted = 0;
        for (Object area : state(vm).stats.areaDistribution) {
            counted += ((CategoryCount) area).count;
        }
        assertEquals(before + 1, counted);

        // 更新商品目录 → 确定 downloads the cloud catalogue into the products and tells the count
        LocalParseServer.start((method, path, body) -> "{\"result\":{\"success\":true,\"products\":"
                + "[{\"barcode\":\"6907777000456\",\"productName\":\"目录豆干\",\"category\":\"豆制品\"}]}}")
                .connect(activity.getApplicationContext());
        new CategoryActionTask(vm, States.mutableStateOf(true), States.mutableStateOf(CatalogLoader.INCREMENTAL), (byte) 0).invoke();
        // Formatted with 1 because the canned catalogue holds a single product.
        String done = activity.getString(R.string.check_import_done, 1);
        // Polls until the state message is an ErrorEvent carrying exactly that text, giving up
        // after 100 rounds.
        for (int i = 0; i < 100 && !(state(vm).message instanceof ErrorEvent && done.equals(((ErrorEvent) state(vm).message).message)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(done, ((ErrorEvent) state(vm).message).message);
        // 从云端拉取 without a team brings the device's personal cloud rows into the list
        LocalParseServer.start((method, path, body) -> path.endsWith("getPersonalProducts")
                ? "{\"result\":{\"success\":true,\"products\":[{\"objectId\":\"p1\",\"localId\":900,\"barcode\":\"6907777000789\","
                + "\"productName\":\"云端豆奶\",\"expirationDate\":\"2020-01-01\",\"quantity\":\"2\",\"area\":\"A区\",\"category\":\"云端品类\"}]}}"
                : "{\"result\":{\"success\":true}}");
        new StateAction(vm, (byte) 10).invoke();
        // The total is before + 2: the batch saved above plus the pulled row. The catalogue import
        // adds no batches.
        await(vm, before + 2);
        // The pulled row is looked up by its cloud objectId, which shows the stored row took its
        // name from the reply.
        assertEquals("云端豆奶", AppDatabase.getInstance(activity).getProductBatchDao().findByObjectId("p1").getProductName());

        // 已过期 opens the expired batches, 总数 all of them; 确定 closes the list
        new ViewModelAction(vm, (byte) 14).invoke();
        // The reply's expiration date has already passed, so the pulled row appears among the
        // expired items.
        assertNotNull(named(state(vm).secondaryItems, "云端豆奶"));
        new ViewModelAction(vm, (byte) 12).invoke();
        assertEquals(before + 2, state(vm).primaryItems.size());
        new ViewModelAction(vm, (byte) 20).invoke();
        assertTrue(state(vm).primaryItems.isEmpty());

        // a category chip counts that category's batches
        new ViewModelStringCallback(vm, "云端品类", (byte) 1).invoke();
        // filteredCount becomes 1 when only the pulled row carries that category. Because that row
        // is expired, the expired filtered count is 1 as well.
        for (int i = 0; i < 100 && state(vm).stats.filteredCount != 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, state(vm).stats.filteredExpiredCount);

        // 删除 in a card's menu takes the batch out of the open list
        new ViewModelAction(vm, (byte) 14).invoke();
        vm.batchAction(2, named(state(vm).secondaryItems, "云端豆奶"));
        // Checked right after the call with no wait, so the open list must drop the batch
        // synchronously.
        assertNull(named(state(vm).secondaryItems, "云端豆奶"));
    }
}
