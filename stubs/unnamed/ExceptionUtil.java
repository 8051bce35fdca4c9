package unnamed;

import android.util.Log;

import com.parse.ParseException;

/* Stand-in for merged failure outlines: Parse errors with their code, and plain failures; an
 * instance is a LiveQuery event handler that ignores the event. */
public final class ExceptionUtil implements com.parse.livequery.SubscriptionHandling.HandleEventCallback<com.parse.ParseObject> {
    public ExceptionUtil() {
    }

    @Override
    public void onEvents(com.parse.ParseQuery<com.parse.ParseObject> query,
            com.parse.livequery.SubscriptionHandling.Event event, com.parse.ParseObject object) {
    }

    public static void throwParseException(int code, String message) throws ParseException {
        throw new ParseException(code, message);
    }

    /**
     * Throws just as throwParseException does, rather than only reporting, so callers never return
     * from it.
     */
    public static void report(int code, String message) throws ParseException {
        throw new ParseException(code, message);
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void logError(String message) {
        Log.e("ExceptionUtil", message);
    }
}
