/* Stand-in for JobDispatcher's bundle reader (library not served): a job from a message bundle. */
package unnamed;

import android.os.Bundle;

public final class JobBundleParser {
    public static JobSpec parse(Bundle data) {
        if (data == null) return null;
        String tag = data.getString("tag");
        return tag == null ? null : new JobSpec(tag, data.getBundle("extras"));
    }
}
