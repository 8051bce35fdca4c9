/*
 * Crypto failure reporting: report logs a parse failure, propagate turns a security exception
 * into an unchecked one.
 */
package unnamed;

import android.util.Log;

import java.security.GeneralSecurityException;

public final class ErrorReporter2 {
    public static void report(String msg) {
        Log.w(Logger.TAG, msg);
    }

    public static void propagate(GeneralSecurityException e) {
        throw new IllegalStateException(e);
    }
}
