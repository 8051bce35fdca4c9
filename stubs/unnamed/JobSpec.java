/* Stand-in for JobDispatcher's job parameters (library not served): the job's tag and extras. */
package unnamed;

import android.os.Bundle;

public final class JobSpec {
    public final String tag;
    public final Bundle extras;

    public JobSpec(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public JobSpec build() {
        return this;
    }
}
