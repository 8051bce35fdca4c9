/*
 * Static checks of the running device against model lists held by
 * ExtraSupportedSurfaceCombinationsQuirk, plus a factory for a single-thread executor. The
 * manufacturer or the brand must match case-insensitively before the model is looked at.
 */
package unnamed;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class DeviceQuirks {
	public static boolean isGoogleDevice() {
		String str = Build.MANUFACTURER;
		str.getClass();
		if (!str.equalsIgnoreCase("Google")) {
			String str2 = Build.BRAND;
			str2.getClass();
			if (!str2.equalsIgnoreCase("Google")) {
				return false;
			}
		}
		String str3 = Build.MODEL;
		str3.getClass();
		// Locale.ROOT keeps the upper-casing independent of the device language; the Google list
		// needs an exact match of the whole upper-cased model.
		String upperCase = str3.toUpperCase(Locale.ROOT);
		upperCase.getClass();
		return ExtraSupportedSurfaceCombinationsQuirk.c.contains(upperCase);
	}

	public static boolean isSamsungDevice() {
		String str = Build.MANUFACTURER;
		str.getClass();
		if (!str.equalsIgnoreCase("Samsung")) {
			String str2 = Build.BRAND;
			str2.getClass();
			if (!str2.equalsIgnoreCase("Samsung")) {
				return false;
			}
		}
		String str3 = Build.MODEL;
		str3.getClass();
		String upperCase = str3.toUpperCase(Locale.ROOT);
		upperCase.getClass();
		// Samsung models only need to start with one of the listed entries, and the first prefix
		// hit returns true.
		for (String str4 : (Set<String>) ExtraSupportedSurfaceCombinationsQuirk.d) {
			if (StringUtils2.startsWith(upperCase, str4, false)) {
				return true;
			}
		}
		return false;
	}

	public static ThreadPoolExecutor createFirebaseExecutor() {
		LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
		NamedThreadFactory namedThreadFactory = new NamedThreadFactory("firebase-iid-executor");
		TimeUnit timeUnit = TimeUnit.SECONDS;
		// Zero core threads, at most one thread, and an unbounded queue: tasks run one at a time
		// on a single thread, which ends after 30 idle seconds and is recreated for the next task.
		return new ThreadPoolExecutor(0, 1, 30, timeUnit, linkedBlockingQueue, namedThreadFactory);
	}
}
