/*
 * Holds three Compose semantics property keys, built once at class load, and lazily resolves and
 * caches the current process name. On API 28 and above the name comes from
 * Application.getProcessName. Below that, the process id is cached and the first line of the
 * process's cmdline file under /proc is read, with disk reads briefly allowed by StrictMode.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessNameUtil {
   public static final SemanticsPropertyKey accessibilityClassNameFlag;
   public static final SemanticsPropertyKey credentialRequestFlag;
   public static String processName;
   public static int processId;
   public static final SemanticsPropertyKey testTagsAsResourceIdFlag;

   static {
      // Each key gets its own FlagSupplier kind byte; only AccessibilityClassName passes true as
      // the second argument.
      SemanticsPropertyKey accessibilitySupplier = new SemanticsPropertyKey("TestTagsAsResourceId", false, new FlagSupplier((byte)27));
      testTagsAsResourceIdFlag = accessibilitySupplier;
      accessibilitySupplier = new SemanticsPropertyKey("AccessibilityClassName", true, new FlagSupplier((byte)19));
      accessibilityClassNameFlag = accessibilitySupplier;
      credentialRequestFlag = new SemanticsPropertyKey("CredentialRequest", false, new FlagSupplier((byte)28));
   }

   public static String getProcessName() {
      String name = ProcessNameUtil.processName;
      if (name == null) {
         if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
            ProcessNameUtil.processName = name;
            return name;
         }

         int pid = ProcessNameUtil.processId;
         // Zero means the pid has not been fetched yet; once fetched it is stored for later calls.
         if (pid == 0) {
            pid = android.os.Process.myPid();
            ProcessNameUtil.processId = pid;
         }

         // 低版本从 /proc/<pid>/cmdline 读取进程名
         name = null;
         // A non-positive pid skips the file read and leaves the name null.
         if (pid > 0) {
            BufferedReader reader = null;
            try {
               String path = "/proc/" + pid + "/cmdline";
               // Only opening the reader runs under the relaxed policy. The previous policy is
               // restored in finally even if opening fails, so the read itself runs under the
               // caller's policy.
               StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
               try {
                  reader = new BufferedReader(new FileReader(path));
               } finally {
                  StrictMode.setThreadPolicy(policy);
               }
               // trim strips leading and trailing characters up to space, which includes the NUL
               // characters that cmdline uses as separators.
               name = reader.readLine().trim();
            } catch (IOException e) {
               // 读取失败时进程名保持为 null
            } finally {
               if (reader != null) {
                  try {
                     reader.close();
                  } catch (IOException e) {
                  }
               }
            }
         }

         // Stored even when null, and because the check above is for null, a failed lookup is
         // retried on the next call.
         ProcessNameUtil.processName = name;
      }

      return name;
   }
}
