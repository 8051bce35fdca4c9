/*
 * Keeps one process-wide encrypted SharedPreferences, built lazily from an AES-256-GCM master key,
 * and routes string and long reads and writes through it. Every public method calls initialize
 * first. A failure is remembered in initFailed, so later calls skip re-creation and the other
 * methods do nothing or return null; they never fall back to plain storage. migratePlainPrefs
 * copies keys from an older plain preferences file into the encrypted one and then clears them
 * there.
 */
package com.example.hxhapp.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Utility class for encryption operations using Android Jetpack Security
 * Provides secure storage and retrieval of sensitive data
 */
public class EncryptionUtils {
  /**
   * Changing this name opens a different file, and values stored under the old name are no longer
   * read.
   */
  private static final String PREF_FILE_NAME = "encrypted_secure_prefs";
  /**
   * Stays null until initialize succeeds, and initialize also checks it to return early.
   */
  public static SharedPreferences encryptedPrefs;
  public static MasterKey masterKey;
  /**
   * Once set, it stops initialize from retrying for the rest of the process.
   */
  public static boolean initFailed = false;

  /**
   * Initialize the encryption utilities
   * @param context Application context
   * @throws IllegalStateException if initialization fails
   */
  public static synchronized void initialize(Context context) {
    // Only the first failing call throws. Every later call returns here without throwing and
    // leaves encryptedPrefs null.
    if (encryptedPrefs != null || initFailed) {
      return;
    }
    try {
      // The application context is used so the static fields never hold an Activity.
      masterKey = new MasterKey.Builder(context.getApplicationContext())
          .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
          .build();

      encryptedPrefs = EncryptedSharedPreferences.create(
          context.getApplicationContext(),
          PREF_FILE_NAME,
          masterKey,
          EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
          EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
      );
    } catch (GeneralSecurityException | IOException e) {
      // Set before throwing so the next call sees it and returns early.
      initFailed = true;
      String message =
          "Encrypted storage initialization failed, cannot safely store sensitive data: " + e.getMessage();
      Log.e("EncryptionUtils", message, e);
      throw new IllegalStateException(message, e);
    }
  }

  /**
   * 将旧版明文 SharedPreferences 中的字符串或 long 键值迁移至加密存储；只要有任一键迁移成功，
   * 就清除已迁移的明文条目。
   * 若加密存储此前已初始化失败则跳过迁移。
   *
   * @param context       Application context
   * @param plainPrefName 旧明文 SharedPreferences 文件名
   * @param keys          需要迁移的键名列表
   */
  public static void migrateToSecureStorage(Context context, String plainPrefName, String... keys) {
    migratePlainPrefs(context, plainPrefName, keys);
  }

  public static void migratePlainPrefs(Context context, String plainPrefName, String... keys) {
    SharedPreferences plainPrefs = context.getSharedPreferences(plainPrefName, Context.MODE_PRIVATE);

    // On the first failure this throws IllegalStateException out of migratePlainPrefs. After that
    // it returns quietly, and the check below leaves the plain values untouched.
    initialize(context);
    if (encryptedPrefs == null) {
      return;
    }

    SharedPreferences.Editor encEditor = encryptedPrefs.edit();
    SharedPreferences.Editor plainEditor = plainPrefs.edit();
    int migrated = 0;
    for (String key : keys) {
      if (!plainPrefs.contains(key)) {
        continue;
      }
      try {
        // getString throws ClassCastException when the stored value is not a String, which sends
        // it to the long attempt. Values of other types, such as int or boolean, fail both and are
        // skipped.
        String strVal = plainPrefs.getString(key, null);
        if (strVal == null) {
          continue;
        }
        encEditor.putString(key, strVal);
      } catch (ClassCastException e) {
        try {
          // The key is known to exist, so the default is never returned.
          long longVal = plainPrefs.getLong(key, -1L);
          encEditor.putLong(key, longVal);
        } catch (ClassCastException e1) {
          continue;
        }
      }
      plainEditor.remove(key);
      migrated++;
    }
    encEditor.apply();
    // Only keys that were migrated are removed from the plain file; skipped ones stay there.
    if (migrated > 0) {
      plainEditor.apply();
    }
  }

  /**
   * Save a long value securely to encrypted storage
   * If encrypted storage is unavailable, nothing is stored
   * @param context Application context
   * @param key The key under which to store the value
   * @param value The long value to store
   */
  public static void saveSecureLong(Context context, String key, long value) {
    initialize(context);
    if (encryptedPrefs != null) {
      encryptedPrefs.edit().putLong(key, value).apply();
    }
  }

  /**
   * Get the underlying encrypted SharedPreferences
   * @param context Application context
   * @return The encrypted SharedPreferences instance, or null if not initialized
   */
  public static SharedPreferences getEncryptedPreferences(Context context) {
    // Returns null after a failed initialization, so callers must check.
    initialize(context);
    return encryptedPrefs;
  }

  /**
   * Retrieve encrypted data from storage
   * @param context Application context
   * @param key The key under which the data was stored
   * @return The decrypted data, or null if not found or encrypted storage is unavailable
   */
  public static String getSecureData(Context context, String key) {
    initialize(context);
    if (encryptedPrefs != null) {
      // Throws ClassCastException if the key was stored with saveSecureLong.
      return encryptedPrefs.getString(key, null);
    }
    return null;
  }

  /**
   * Check if encryption is available and functioning properly
   * @param context Application context
   * @return true if encryption is available, false otherwise
   */
  public static boolean isEncryptionAvailable(Context context) {
    try {
      initialize(context);
    } catch (IllegalStateException e) {
      return false;
    }
    // All three conditions must hold.
    return encryptedPrefs != null && masterKey != null && !initFailed;
  }

  /**
   * Save sensitive data securely to encrypted storage
   * If encrypted storage is unavailable, nothing is stored
   * @param context Application context
   * @param key The key under which to store the data
   * @param value The sensitive data to store
   */
  public static void saveSecureData(Context context, String key, String value) {
    initialize(context);
    if (encryptedPrefs != null) {
      encryptedPrefs.edit().putString(key, value).apply();
    }
  }
}
