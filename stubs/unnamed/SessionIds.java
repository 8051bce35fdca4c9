/*
 * Stand-in for the Facebook SDK's codeless device session id: hands on to the SDK's CodelessManager.
 */
package unnamed;

import com.facebook.appevents.codeless.CodelessManager;

public final class SessionIds {
    private SessionIds() {}

    public static String getSessionId() {
        return CodelessManager.getCurrentDeviceSessionID$facebook_core_release();
    }
}
