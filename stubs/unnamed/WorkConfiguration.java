/* Stand-in for WorkManager's Configuration (renamed); hands on to androidx.work.Configuration. */
package unnamed;

import androidx.work.Configuration;

public final class WorkConfiguration {
    public final Configuration configuration;

    public WorkConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }
}
