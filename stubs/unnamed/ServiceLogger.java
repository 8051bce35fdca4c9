/* Stand-in for a library logger (renamed): warnings go to android.util.Log with the {} placeholder filled in. */
package unnamed;

import android.util.Log;

public class ServiceLogger {
    public void warn(String format, Object argument, Throwable error) {
        Log.w("ServiceLoader", format.replace("{}", String.valueOf(argument)), error);
    }
}
