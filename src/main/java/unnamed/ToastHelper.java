/*
 * Two roles. getInstance()/get() is the app's toast helper: one toast at a time (a new message
 * cancels the one showing), posted to the main thread, plus the alert form that goes through
 * SnackbarHelper. Built with a capacity, overflow policy, context and upstream flow it is the
 * sharing configuration that FlowSharing computes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final class ToastHelper {
    public static ToastHelper instance;

    public Object currentToast;
    public Object recentMessages = new ConcurrentHashMap<String, Long>();
    public int count;

    public final int extraBufferCapacity;
    public final Object onBufferOverflow;
    public final Object context;
    public final Object upstream;

    public ToastHelper() {
        this(0, null, null, null);
    }

    public ToastHelper(int extraBufferCapacity, Object onBufferOverflow, Object context, Object upstream) {
        this.extraBufferCapacity = extraBufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
        this.upstream = upstream;
    }

    public static synchronized ToastHelper getInstance() {
        if (instance == null) instance = new ToastHelper();
        return instance;
    }

    public static ToastHelper get() {
        return getInstance();
    }

    /** Shows message as a long toast on the main thread, replacing the one still showing. */
    public static void show(Context context, String message) {
        ToastHelper helper = getInstance();
        helper.count++;
        ((ConcurrentHashMap<String, Long>) helper.recentMessages).put(message, System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).post(new SyncTask(helper, context, message, (byte) 26));
    }

    public void showShort(Context context, String message) {
        show(context, message);
    }

    public void showToast(Context context, int type, String message) {
        show(context, message);
    }

    public void showInfo(Context context, String message) {
        show(context, message);
    }

    public void showError(Context context, String message) {
        SnackbarHelper.showError(context, message);
    }

    public void showSuccess(Context context, String message) {
        SnackbarHelper.showShort(context, message);
    }

    public static void showAlert(Context context, String message, boolean isLong, int type) {
        SnackbarHelper.show2(context, message, isLong, type);
    }
}
