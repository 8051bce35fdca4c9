package unnamed;

import android.util.Log;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

/*
 * Stand-in for merged library helpers: static precondition failures (each throws the exception its
 * name says) and, as an instance, the spacing-alignment lambda (kind 8: Alignment.Start) that
 * Compose's Arrangement.spacedBy takes.
 */
public final class Checks implements Function2<Integer, LayoutDirection, Integer> {
    public final byte kind;

    public Checks(byte kind) {
        this.kind = kind;
    }

    /**
     * Every instance aligns to Start whatever its kind, since kind is stored but never read here.
     */
    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        return Alignment.Companion.getStart().align(0, size, layoutDirection);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void x(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void failNoMatch(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void warn(String message) {
        Log.w("Checks", message);
    }
}
