/*
 * Robolectric tests of the expiry reminder path: the alarm broadcast schedules a unique
 * "expired_product_check" work run, and that run posts, or leaves out, the reminder notification.
 * setUp resets the database singleton, clears both preference files, turns reminders on, grants
 * the notification permission, and makes sure WorkManager exists. After each test the WorkManager
 * singletons are dropped so the next test binds a fresh one to its own application. saveBatch
 * writes batches whose expiry is relative to today, and alarmFires polls the unique work until it
 * has succeeded.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import unnamed.ProductBatch;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // Clearing the singleton makes each test open its own database.
        AppDatabase.instance = null;
        // commit() writes synchronously, so the flag is on disk before the receiver or worker
        // reads it.
        app.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).edit().clear().putBoolean("notifications_enabled", true).commit();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        // With the permission granted, posting is not blocked on platform levels that require it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // what the manifest's WorkManager initializer does at start
        try {
            // getInstance throws IllegalStateException while WorkManager is uninitialized, so
            // initialize runs only then; calling it a second time would throw.
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void forgetWorkManager() throws Exception {
        // WorkManager is a process-wide singleton bound to this test's application
        WorkManagerImpl.setDelegate(null);
        // The cached default instance is private, so it is cleared by reflection.
        Field first = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        first.setAccessible(true);
        first.set(null, null);
    }

    /**
     * Each batch was made 10 days ago, expires expiresInDays from today, and has quantity 2 in
     * area A1.
     */
    private void saveBatch(String barcode, int expiresInDays) {
        ProductBatch b = new ProductBatch();
        b.setBarcode(barcode);
        b.setProductName("Milk");
        b.setManufactureDate(AppDatabaseTest.inDays(-10));
        b.setExpirationDate(AppDatabaseTest.inDays(expiresInDays));
        b.setQuantity(2);
        b.setArea("A1");
        AppDatabase.getInstance(app).getProductBatchDao().insert(b);
    }

    /** The alarm's broadcast arrives; waits until the check it schedules has run. */
    private void alarmFires() throws Exception {
        new AlarmReceiver().onReceive(app, new Intent());
        // At most 200 rounds of 50 ms, about 10 s. Each round idles the main looper so
        // WorkManager's main-thread callbacks can run.
        for (int i = 0; i < 200; i++) {
            List<WorkInfo> runs = WorkManager.getInstance(app).getWorkInfosForUniqueWork("expired_product_check").get();
            // Succeeded is the only state that ends the wait; if it never arrives, the test fails
            // below.
            if (!runs.isEmpty() && runs.get(0).getState() == WorkInfo.State.SUCCEEDED) return;
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        fail("the expiry check did not run");
    }

    @Test
    public void alarmRunsWorkerThatPostsExpiryReminder() throws Exception {
        // Due in 2 days falls inside the 7-day window, expired yesterday is already past, and 200
        // days is outside the window.
        saveBatch("6901234567892", 2);
        saveBatch("6901234567893", -1);
        saveBatch("6900000000001", 200);
        alarmFires();
        // The reminder is expected under notification id 1.
        Notification n = notifications.getNotification(1);
        assertEquals("alarm_channel_hxh", n.getChannelId());
        assertEquals("商品过期提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("1 件商品已过期或将在 7 天内过期", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, n.number); // the query counts from today: the expired batch is not named
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void remindersSwitchedOffPostNothing() throws Exception {
        // This overrides the flag set in setUp. The test still waits for the work to succeed, so
        // the run took place and posted nothing.
        app.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).edit().putBoolean("notifications_enabled", false).commit();
        saveBatch("6901234567892", 1);
        alarmFires();
        assertEquals(0, notifications.size());
    }
}
