/*
 * Runs as a WorkManager background job that counts product batches matching the configured day
 * threshold and posts one high-priority notification about them. It stops early when the
 * notifications switch in the alarm preferences is off, or on Android 13 and later when the
 * notification permission has not been granted. The query is limited to the current team when a
 * team id is stored in the default shared preferences; otherwise the unscoped query runs. Each
 * return reports success, so the outcome of one run never triggers a WorkManager retry.
 */
package com.example.hxhapp;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import unnamed.DatabaseQuery;
import unnamed.DaysConfig;
import unnamed.NotificationBuilder;
import unnamed.ProductBatch;
import unnamed.ProductBatchDao;
import unnamed.RoomRunner;

public class ExpiredProductWorker extends Worker {

    public ExpiredProductWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        // 检查用户是否开启了通知
        android.content.SharedPreferences alarmPrefs = context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
        // The default of false means a fresh install with no stored flag posts nothing until the
        // user turns the setting on.
        boolean notificationsEnabled = alarmPrefs.getBoolean("notifications_enabled", false);
        if (!notificationsEnabled) {
            return Result.success();
        }

        // Android 13+ (API 33)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Without the runtime permission the system would not display the notification, so the
            // job ends here instead of querying and building one.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return Result.success();
            }
        }
        
        // 查询过期商品
        ProductBatchDao dao = AppDatabase.getInstance(context).getProductBatchDao();
        // The same threshold feeds both query variants and is also shown to the user in the
        // notification text.
        int configuredDays = DaysConfig.getDaysThreshold(context);
        // 获取当前选中的团队ID
        android.content.SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String currentTeamId = sharedPrefs.getString("current_team_id", "");
        List<ProductBatch> expired;
        // An empty id, which is also the getString default when the key is absent, means no team
        // is selected and falls through to the unscoped query.
        if (currentTeamId != null && !currentTeamId.isEmpty()) {
            // The query runs through RoomRunner on the DAO's database handle, and the raw result
            // is cast back to the batch list.
            expired = (List<ProductBatch>) RoomRunner.execute((AppDatabase_Impl) dao.db, true, false,
                    new DatabaseQuery(currentTeamId, configuredDays, (byte) 0));
        } else {
            expired = (List<ProductBatch>) RoomRunner.execute((AppDatabase_Impl) dao.db, true, false,
                    new DatabaseQuery(configuredDays, (byte) 10));
        }

        // A notification is posted only when at least one batch matches; an empty result leaves
        // any earlier notification as it was.
        if (!expired.isEmpty()) {
            // 确保渠道存在
            NotificationManager nm0 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm0 != null) {
                // Creating a channel whose id already exists only refreshes its name and
                // description, so repeating this on every run does no harm. The id must match the
                // one given to the builder below.
                NotificationChannel ch = new NotificationChannel("alarm_channel_hxh",
                        context.getString(R.string.notify_channel_expiry_name),
                        NotificationManager.IMPORTANCE_HIGH);
                ch.setDescription(context.getString(R.string.notify_channel_expiry_desc));
                nm0.createNotificationChannel(ch);
            }

            // 点击通知打开主页面
            Intent contentIntent = new Intent(context, MainActivity.class);
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions, and
            // FLAG_UPDATE_CURRENT reuses request code 0 on every run instead of creating new
            // intents.
            PendingIntent pi = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 显示通知
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationBuilder builder = new NotificationBuilder(context, "alarm_channel_hxh");
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.notify_expiry_title));
            builder.contentText = NotificationBuilder.limitCharSequenceLength(
                    context.getString(R.string.notify_expiry_text, expired.size(), configuredDays));
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.contentIntent = pi;
            builder.setAutoCancel(true);
            builder.priority = NotificationCompat.PRIORITY_HIGH;
            // With onlyAlertOnce, later runs that replace this notification update it without
            // sounding again.
            builder.onlyAlertOnce = true;
            builder.number = expired.size();

            // The fixed id 1 makes each run replace the previous expiry notification rather than
            // stack a new one.
            notificationManager.notify(1, builder.build());
        }

        return Result.success();
    }
}
