package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.HashSet;
import java.util.concurrent.Executor;

/*
 * Stand-in for the Facebook SDK's static state (renamed): hands on to FacebookSdk, which validates
 * that the SDK is initialized and gives its application context and executor.
 */
public final class SdkContext {
    public static final HashSet<LoggingBehavior> behaviors = new HashSet<>();
    public static final HashSet<LoggingBehavior> loggingBehaviors = behaviors;
    public static final HashSet<LoggingBehavior> enabledSet = behaviors;
    public static Context applicationContext;

    private SdkContext() {
    }

    public static void ensureInitialized() {
        applicationContext = FacebookSdk.getApplicationContext();
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }
}
