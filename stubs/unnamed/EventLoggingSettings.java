/* Stand-in for the Facebook SDK's app-event logging switch: hands on to FacebookSdk. */
package unnamed;

import com.facebook.FacebookSdk;

public final class EventLoggingSettings {
    public static boolean isEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
