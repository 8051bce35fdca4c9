/*
 * Handles the app's real-time notification broadcast. For that action it shows a prefixed toast
 * for member-change and announcement events. It then re-broadcasts a data-refreshed intent,
 * limited to this app's package, so listeners can reload. Any failure while reading extras,
 * showing the toast or sending is swallowed, so a malformed intent does not crash the receiver.
 */
package com.example.hxhapp.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import unnamed.NotifyToastRunnable;

/**
 * 实时通知接收器
 */
public class RealTimeNotificationReceiver extends BroadcastReceiver {
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and other actions fall through with no work done.
        if (intent == null) {
            return;
        }
        
        String action = intent.getAction();
        if ("com.example.hxhapp.ACTION_REAL_TIME_NOTIFICATION".equals(action)) {
            try {
                String eventType = intent.getStringExtra("notificationType");
                String operatorName = intent.getStringExtra("operatorName");
                String productName = intent.getStringExtra("productName");
                String quantity = intent.getStringExtra("quantity");
                String message = intent.getStringExtra("message");
                long timestamp = intent.getLongExtra("timestamp", 0);
                
                // The toast decision comes first, and the refresh broadcast is sent even when no
                // toast is shown.
                showNotificationToast(context, eventType, message);
                
                Intent refreshIntent = new Intent("com.example.hxhapp.ACTION_DATA_REFRESHED");
                // setPackage restricts delivery to receivers inside this app.
                refreshIntent.setPackage(context.getPackageName());
                refreshIntent.putExtra("source", "real_time_notification");
                refreshIntent.putExtra("notificationType", eventType);
                // This is the time of the relay, not the incoming timestamp extra.
                refreshIntent.putExtra("timestamp", System.currentTimeMillis());
                context.sendBroadcast(refreshIntent);
                
            } catch (Exception e) {
                // ignore
            }
        }
    }
    
    /**
     * Can be called from any thread because toasts are posted to a main-looper Handler. A null
     * eventType makes the string switch throw NullPointerException, which the catch absorbs, so
     * nothing is shown.
     */
    public static void showNotificationToast(Context context, String eventType, String message) {
        try {
            switch (eventType) {
                // 商品类通知不显示提示
                case "PRODUCT_OPERATION":
                case "NEW_PRODUCT":
                case "PRODUCT_UPDATED":
                case "PRODUCT_DELETED":
                    break;
                    
                case "TEAM_MEMBER_CHANGED":
                    // A null message still produces text, since string concatenation turns null
                    // into "null".
                    String memberMessage = "\uD83D\uDC65 " + message;
                    new Handler(Looper.getMainLooper()).post(new NotifyToastRunnable(context, memberMessage, (byte) 0));
                    break;
                    
                case "IMPORTANT_ANNOUNCEMENT":
                    String announcementMessage = "\uD83D\uDCE2 " + message;
                    new Handler(Looper.getMainLooper()).post(new NotifyToastRunnable(context, announcementMessage, (byte) 0));
                    break;
                    
                default:
                    break;
            }
            
        } catch (Exception e) {
            // ignore
        }
    }
}
