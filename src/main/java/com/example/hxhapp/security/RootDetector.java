/*
 * Reports whether the device shows signs of root using four checks: known su file paths, installed
 * superuser packages, a "which su" lookup and "test-keys" in the build tags. isDeviceRooted stops
 * at the first hit, while detectRootWithDetails runs all four and records each result. The file
 * and shell checks count any error as no hit, and the package check counts a missing package as no
 * hit.
 */
package com.example.hxhapp.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import unnamed.RootDetectionResult;

/**
 * Detects if the device is rooted by checking for common indicators
 */
public class RootDetector {
  /**
   * If any one of these paths exists, the device counts as rooted.
   */
  public static final String[] suBinaryPaths = {
      "/system/app/Superuser.apk",
      "/sbin/su",
      "/system/bin/su",
      "/system/xbin/su",
      "/data/local/xbin/su",
      "/data/local/bin/su",
      "/system/sd/xbin/su",
      "/system/bin/failsafe/su",
      "/data/local/su",
      "/su/bin/su"
  };

  /**
   * Each package id is probed through PackageManager, and finding any one installed counts as a
   * hit.
   */
  public static final String[] superuserPackages = {
      "com.noshufou.android.su",
      "com.noshufou.android.su.elite",
      "eu.chainfire.supersu",
      "com.koushikdutta.superuser",
      "com.thirdparty.superuser",
      "com.yellowes.su",
      "com.topjohnwu.magisk"
  };

  /**
   * Checks if the device is rooted
   *
   * @param context The application context
   * @return true if the device is rooted, false otherwise
   */
  public static boolean isDeviceRooted(Context context) {
    // The file checks run first. The check that starts a process runs only when both the file and
    // package checks miss.
    if (checkSuBinary()) {
      return true;
    }
    PackageManager pm = context.getPackageManager();
    for (String packageName : superuserPackages) {
      try {
        // If getPackageInfo returns without NameNotFoundException, the package is installed.
        pm.getPackageInfo(packageName, 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    if (hasSuInPath()) {
      return true;
    }
    String buildTags = Build.TAGS;
    // Build.TAGS can be null, and null counts as no hit.
    return buildTags != null && buildTags.contains("test-keys");
  }

  /**
   * Runs each root check and returns which of them hit.
   *
   * {@link RootDetectionResult#binaryCheckHit}, {@link RootDetectionResult#packageCheckHit},
   * {@link RootDetectionResult#propertyCheckHit} and {@link RootDetectionResult#buildTagCheckHit}
   * are set when their indicators are found; {@link RootDetectionResult#rooted} is true if any hit.
   */
  public static RootDetectionResult detectRootWithDetails(Context context) {
    RootDetectionResult result = new RootDetectionResult();

    result.binaryCheckHit = checkSuBinary();

    PackageManager pm = context.getPackageManager();
    boolean pkgFound = false;
    for (String packageName : superuserPackages) {
      try {
        pm.getPackageInfo(packageName, 0);
        pkgFound = true;
        break;
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    result.packageCheckHit = pkgFound;

    // propertyCheckHit is filled from the su path lookup.
    result.propertyCheckHit = hasSuInPath();

    boolean buildTag = false;
    String buildTags = Build.TAGS;
    if (buildTags != null && buildTags.contains("test-keys")) {
      buildTag = true;
    }
    result.buildTagCheckHit = buildTag;

    // Every check has already run by this point, so each field holds its own result even when an
    // earlier check hit.
    result.rooted = result.binaryCheckHit || result.packageCheckHit ||
                    result.propertyCheckHit || buildTag;
    return result;
  }

  public static boolean checkSuBinary() {
    for (String path : suBinaryPaths) {
      try {
        File file = new File(path);
        // Any exception from building or probing the file skips that path and does not stop the
        // loop.
        if (file.exists()) {
          return true;
        }
      } catch (Exception e) {
      }
    }
    return false;
  }

  /**
   * Checks whether "which su" finds an su binary on the path
   */
  public static boolean hasSuInPath() {
    Process process = null;
    try {
      // If the command cannot be started, exec throws and the method returns false.
      process = Runtime.getRuntime().exec(new String[]{"which", "su"});
      BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
      // Only the first output line is read, and any line at all counts as su being found.
      String line = in.readLine();
      return line != null;
    } catch (Exception e) {
      return false;
    } finally {
      // Destroying the process in finally ends the child whether or not the read succeeded.
      if (process != null)
        process.destroy();
    }
  }
}
