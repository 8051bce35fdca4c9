/*
 * Keeps one shared record of whether the device user is unlocked, built from the application
 * context when the class loads. Once true, the answer is cached for good; false answers are
 * checked again on every call.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public final class UserUnlockState {

    public Context context;

    public boolean unlocked;

    public static final UserUnlockState instance;

    static {
        final UserUnlockState state = new UserUnlockState();
        state.unlocked = false;
        state.context = AppContextHolder.getContext();
        instance = state;
    }

    public final boolean isUserUnlocked() {

        if (!unlocked) {
            // A null context or a missing UserManager gives false, which the next call rechecks.
            if (context == null) return false;
            final UserManager userManager = (UserManager) context.getSystemService("user");

            if (userManager != null) unlocked = userManager.isUserUnlocked(); // 현재 상태 조회
            else unlocked = false;
        }

        return unlocked;
    }
}
