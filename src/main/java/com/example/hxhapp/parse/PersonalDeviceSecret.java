/*
 * A random secret made once per installation and kept in the app's private preferences; the
 * cloud functions take it to tell this device's personal data apart.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public final class PersonalDeviceSecret {
    private PersonalDeviceSecret() {}

    public static synchronized String getOrCreateSecret(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("personal_device_secret", Context.MODE_PRIVATE);
        String secret = prefs.getString("secret", null);
        if (secret == null || secret.isEmpty()) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            secret = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
            prefs.edit().putString("secret", secret).apply();
        }
        return secret;
    }
}
