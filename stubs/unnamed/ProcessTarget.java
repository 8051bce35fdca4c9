/* Stand-in for WorkManager's Configuration as its process check reads it (renamed): the default process name, if set. */
package unnamed;

public class ProcessTarget {
    public String defaultProcessName;
}
