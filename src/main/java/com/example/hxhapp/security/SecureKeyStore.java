/*
 * Holds the secret keys that the server hands to this install (the notification payload key,
 * Base64 of 32 bytes, and the catalogue ZIP password) in the encrypted preferences. A getter
 * returns null while no key has been stored.
 */
package com.example.hxhapp.security;

import android.content.Context;

public final class SecureKeyStore {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        EncryptionUtils.initialize(appContext);
    }

    public static String getNotifyEncKey() {
        return appContext == null ? null : EncryptionUtils.getSecureData(appContext, "notify_enc_key");
    }

    public static String getZipDecryptPassword() {
        return appContext == null ? null : EncryptionUtils.getSecureData(appContext, "zip_decrypt_password");
    }
}
