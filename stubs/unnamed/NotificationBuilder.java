/*
 * Stand-in for NotificationCompat.Builder's fields under the names the app's code sets directly;
 * build() hands them on to androidx's NotificationCompat.Builder.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Only the icon is read from notification, so its other fields are dropped, whereas androidx's
 * NotificationCompat.Builder builds on all of its own template notification's fields.
 */
public final class NotificationBuilder {
    /** Longest text kept, as in NotificationCompat. */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public boolean onlyAlertOnce;
    public int number;
    public boolean autoCancel;
    /** Holds the small icon (notification.icon) like NotificationCompat's own template. */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        if (cs == null) return null;
        return cs.length() > MAX_CHARSEQUENCE_LENGTH ? cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : cs;
    }

    public static CharSequence limitLength(CharSequence cs) {
        return limitCharSequenceLength(cs);
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setNumber(number)
                .setAutoCancel(autoCancel);
        return b.build();
    }
}
