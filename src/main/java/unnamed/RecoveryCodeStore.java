/*
 * Keeps the personal recovery code the cloud hands out, in the encrypted preferences.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.security.EncryptionUtils;

public final class RecoveryCodeStore {
    private RecoveryCodeStore() {}

    public static void save(Context context, String code) {
        if (code != null && !code.trim().isEmpty()) {
            EncryptionUtils.saveSecureData(context, "personal_recovery_code", code.trim());
        }
    }
}
