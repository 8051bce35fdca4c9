/*
 * Decides whether the running process is the application's main process by comparing the current
 * process name with the process name in the app's ApplicationInfo. On API 28 and above the name
 * comes from VersionCodeCompat.getProcessName(). Older releases first try a reflective call to
 * ActivityThread.currentProcessName and, if that yields nothing, search the running app processes
 * for this pid.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessNameChecker {
    static {
        LogTags.withPrefix("ProcessUtils");
    }

    public static final boolean isCurrentProcess(Context context, ProcessTarget processTarget) {
        String str;
        if (Build.VERSION.SDK_INT >= 28) {
            str = VersionCodeCompat.getProcessName();
        } else {
            String str2 = null;
            try {
                // The framework method is read by reflection. Any failure, such as a missing class
                // or method or a failed invoke, is caught and leaves the name null. A non-String
                // result is ignored the same way.
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, NamedOneshotTask.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, new Object[0]);
                if (invoke instanceof String) {
                    str2 = (String) invoke;
                }
            } catch (Throwable th) {
                LogTags.get();
            }
            if (str2 == null) {
                // Fall back to looking up this process by its pid
                int myPid = android.os.Process.myPid();
                Object systemService = context.getSystemService("activity");
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;
                // getRunningAppProcesses may return null, in which case the name stays null.
                // Otherwise the first entry whose pid matches supplies the name.
                if (runningAppProcesses != null) {
                    Iterator it = ((Iterable) runningAppProcesses).iterator();
                    loop1:
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (((ActivityManager.RunningAppProcessInfo) next).pid == myPid) {
                            runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) next;
                            break loop1;
                        }
                    }
                }
                str2 = runningAppProcessInfo != null ? runningAppProcessInfo.processName : null;
            }
            str = str2;
        }
        // If no name was found, null is what gets compared with the application's process name
        // through Objects2.equal.
        return Objects2.equal(str, context.getApplicationInfo().processName);
    }
}
