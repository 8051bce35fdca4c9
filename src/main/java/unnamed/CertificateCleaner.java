/*
 * Main-thread checks for the camera session code (isMainThread, and check which fails off the
 * main thread); also the type of the HTTP client builder's optional certificate chain cleaner.
 */
package unnamed;

import android.os.Looper;

public class CertificateCleaner {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void check() {
        if (!isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
