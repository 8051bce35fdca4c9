/*
 * Stand-in for a renamed kotlinx.coroutines job internal (the child-job side of JobSupport);
 * handed on to the served kotlinx.coroutines ChildJob.
 */
package unnamed;

import kotlinx.coroutines.ChildJob;

public interface ExposureState extends ChildJob {
    /** Placeholder for the obfuscated static that a caller reads and discards. */
    int c = 0;
}
