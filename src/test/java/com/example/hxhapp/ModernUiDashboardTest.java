package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.example.hxhapp.parse.AndroidKeyStoreProvider;
import com.example.hxhapp.parse.LocalParseServer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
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

@RunWith(RobolectricTestRunner.class)
public class ModernUiDashboardTest {
    private static CategoryState state(ProductArchiveViewModel vm) {
        return (CategoryState) vm.uiState.getValue();
    }

    private static void await(ProductArchiveViewModel vm, int total) throws InterruptedException {
        for (int i = 0; i < 100 && state(vm).stats.totalCount != total; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static BatchRecord named(java.util.List<?> batches, String name) {
        for (Object batch : batches) {
            if (name.equals(((BatchRecord) batch).getProductName())) return (BatchRecord) batch;
        }
        return null;
    }

    @Test
    public void dashboardActionsAndStatistics() throws Exception {
        AndroidKeyStoreProvider.install();
        ValueHolder3.instance = null;
        AppDatabase.instance = null;
        ((SharedPreferences) ValueHolder3.getInstance(RuntimeEnvironment.getApplication()).value).edit()
                .putBoolean("privacy_policy_accepted", true).putBoolean("use_modern_ui", true).commit();
        MainActivityCompose activity = Robolectric.buildActivity(MainActivityCompose.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ProductArchiveViewModel vm = activity.refreshable;

        // a saved batch reaches the statistics screen's area distribution (the suite may leave batches)
        int before = AppDatabase.getInstance(activity).getProductBatchDao().getAllSettings().size();
        vm.setFormField(0x1, "B区");
        vm.setFormField(0x2, "6907777000123");
        vm.setFormField(0x4, "豆浆");
        vm.setFormField(0x80, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        vm.setFormField(0x10, "30");
        vm.saveForm();
        await(vm, before + 1);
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
        String done = activity.getString(R.string.check_import_done, 1);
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
        await(vm, before + 2);
        assertEquals("云端豆奶", AppDatabase.getInstance(activity).getProductBatchDao().findByObjectId("p1").getProductName());

        // 已过期 opens the expired batches, 总数 all of them; 确定 closes the list
        new ViewModelAction(vm, (byte) 14).invoke();
        assertNotNull(named(state(vm).secondaryItems, "云端豆奶"));
        new ViewModelAction(vm, (byte) 12).invoke();
        assertEquals(before + 2, state(vm).primaryItems.size());
        new ViewModelAction(vm, (byte) 20).invoke();
        assertTrue(state(vm).primaryItems.isEmpty());

        // a category chip counts that category's batches
        new ViewModelStringCallback(vm, "云端品类", (byte) 1).invoke();
        for (int i = 0; i < 100 && state(vm).stats.filteredCount != 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, state(vm).stats.filteredExpiredCount);

        // 删除 in a card's menu takes the batch out of the open list
        new ViewModelAction(vm, (byte) 14).invoke();
        vm.batchAction(2, named(state(vm).secondaryItems, "云端豆奶"));
        assertNull(named(state(vm).secondaryItems, "云端豆奶"));
    }
}
