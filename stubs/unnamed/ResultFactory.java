package unnamed;

import android.content.Context;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

/*
 * Stand-in for a merged library helper (renamed): the vibrator system service, and a deferred
 * that is already complete with a value (kotlinx-coroutines' CompletableDeferred).
 */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Vibrator getVibrator(Context context) {
        return ContextCompat.getSystemService(context, Vibrator.class);
    }

    public static kotlinx.coroutines.Deferred<Object> completed(Object value) {
        return kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(value);
    }
}
