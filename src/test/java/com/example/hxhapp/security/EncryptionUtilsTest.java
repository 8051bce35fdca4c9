/*
 * Tests EncryptionUtils under Robolectric, where no key store can be opened. A failed setup must
 * not lead to secrets being kept in plain preferences. migratePlainPrefs keeps a plain value in
 * place whenever it cannot move it, whether encryption is unavailable or the value is not a
 * string.
 */
package com.example.hxhapp.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptionUtilsTest {
    @Test
    public void withoutAKeyStoreNothingFallsBackToPlainStorage() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Resets the static state so initialize runs its setup again rather than reusing an
        // earlier result.
        EncryptionUtils.encryptedPrefs = null;
        EncryptionUtils.initFailed = false;
        SharedPreferences plain = ctx.getSharedPreferences("legacy", Context.MODE_PRIVATE);
        plain.edit().putString("token", "t1").commit();
        try {
            // Only this first failing initialize is expected to throw IllegalStateException; the
            // calls below must then complete without throwing.
            EncryptionUtils.initialize(ctx);
            fail("the first failing initialize throws");
        } catch (IllegalStateException expected) {
        }
        EncryptionUtils.saveSecureData(ctx, "token", "t2");
        // Nothing readable was stored: the secure read returns null instead of the value just
        // saved.
        assertNull(EncryptionUtils.getSecureData(ctx, "token"));
        assertFalse(EncryptionUtils.isEncryptionAvailable(ctx));
        EncryptionUtils.migratePlainPrefs(ctx, "legacy", "token");
        // With encryption unavailable, the legacy string stays in its plain file.
        assertEquals("t1", plain.getString("token", null));
    }

    @Test
    public void migrationKeepsAPlainIntThatItCannotMove() {
        Context ctx = RuntimeEnvironment.getApplication();
        // An ordinary preferences file is set as encryptedPrefs so the migration has somewhere to
        // write.
        EncryptionUtils.encryptedPrefs = ctx.getSharedPreferences("secure_stand_in", Context.MODE_PRIVATE);
        SharedPreferences plain = ctx.getSharedPreferences("legacy_mixed", Context.MODE_PRIVATE);
        plain.edit().putString("token", "t1").putInt("count", 7).commit();
        try {
            EncryptionUtils.migratePlainPrefs(ctx, "legacy_mixed", "token", "count");
        } finally {
            // Cleared in finally so later tests do not find this file set as encryptedPrefs.
            EncryptionUtils.encryptedPrefs = null;
        }
        assertEquals(7, plain.getInt("count", -1));
        // The string was moved out of the plain file while the int count stayed at 7.
        assertNull(plain.getString("token", null));
    }
}
