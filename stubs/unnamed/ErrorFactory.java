package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashMap;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;

/*
 * Stand-in for merged library helper outlines: the exception a no-encoder consumer throws for a
 * value, message builders, parameter maps, view inflation, Compose key-hash writes (handed on to
 * the real Compose composer), zip compression-method codes and cancelling a pending request.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /* The exception for a value that nothing can handle; a throwable is passed on as it is. */
    public static RuntimeException create(Object value) {
        if (value instanceof RuntimeException) {
            return (RuntimeException) value;
        }
        if (value instanceof Throwable) {
            return new RuntimeException((Throwable) value);
        }
        return new IllegalArgumentException("No handler for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    public static RuntimeException i(Object value) { return create(value); }
    public static RuntimeException unsupported(Object value) { return create(value); }
    public static RuntimeException unsupportedValue(Object value) { return create(value); }
    public static RuntimeException unexpected(Object value) { return create(value); }
    public static RuntimeException forValue(Object value) { return create(value); }
    public static RuntimeException newError(Object value) { return create(value); }
    public static RuntimeException createError(Object value) { return create(value); }
    public static RuntimeException createException(Object value) { return create(value); }
    public static RuntimeException newException(Object value) { return create(value); }
    public static RuntimeException errorFor(Object value) { return create(value); }
    public static RuntimeException toThrowable(Object value) { return create(value); }
    public static RuntimeException toError(Object value) { return create(value); }
    public static RuntimeException asThrowable(Object value) { return create(value); }
    public static RuntimeException wrap(Object value) { return create(value); }

    public static HashMap<String, Object> mapOf(String k1, Object v1, String k2, Object v2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static HashMap<String, Object> hashMapOf(String k1, Object v1, String k2, Object v2) {
        return mapOf(k1, v1, k2, v2);
    }

    public static HashMap<String, Object> createParams(String k1, Object v1, String k2, Object v2) {
        return mapOf(k1, v1, k2, v2);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static String concat(String a, String b, String c) { return a + b + c; }
    public static String join(String a, String b, String c) { return a + b + c; }
    public static String buildMessage(String a, String b, String c) { return a + b + c; }
    public static String format(String a, String b, String c) { return a + b + c; }
    public static String withPrefix(Object value, String prefix) { return prefix + value; }
    public static String message(Class<?> type, String prefix) { return prefix + type; }

    public static String message(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /* prefix + first + separator + second */
    public static String buildMessage(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String format(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String rangeMessage(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static int halfDifference(int difference, float divisor, float factor) {
        return Math.round(difference / divisor * factor);
    }

    /* Zip compression code to the method's index: 1 stored, 2 deflated, 3 AES. */
    public static int compressionMethod(int code) {
        switch (code) {
            case 0: return 1;
            case 8: return 2;
            case 99: return 3;
            default: throw new IllegalArgumentException("Unknown compression method: " + code);
        }
    }

    /* Fails a pending request that a newer one replaces. */
    public static void cancel(Object pending, String message) {
        Exception reason = new CameraControl.OperationCanceledException(message);
        if (pending instanceof CompletableDeferred) {
            ((CompletableDeferred<?>) pending).completeExceptionally(reason);
        } else if (pending instanceof CallbackToFutureAdapter.Completer) {
            ((CallbackToFutureAdapter.Completer<?>) pending).setException(reason);
        } else if (pending instanceof Job) {
            ((Job) pending).cancel(null);
        }
    }

    /* Writes the composite key hash into the node when it is new or changed. */
    public static void updateKeyHash(int hash, Object composer, Object setter, Object composer2) {
        androidx.compose.runtime.Composer real = composer instanceof Composer
                ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
        if (real.getInserting() || !Integer.valueOf(hash).equals(real.rememberedValue())) {
            real.updateRememberedValue(hash);
            @SuppressWarnings("unchecked")
            Function2<Object, Integer, kotlin.Unit> block = (Function2<Object, Integer, kotlin.Unit>) setter;
            real.apply(hash, block);
        }
    }

    public static void updateCompositeKey(int hash, Object composer, Object setter, Object composer2) {
        updateKeyHash(hash, composer, setter, composer2);
    }

    public static void applyKeyHash(int hash, Object composer, Object setter, Object composer2) {
        updateKeyHash(hash, composer, setter, composer2);
    }

    public static void setKey(int hash, Object composer, Object setter, Object composer2) {
        updateKeyHash(hash, composer, setter, composer2);
    }

    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) {
        updateKeyHash(hash, composer, setter, composer2);
    }
}
