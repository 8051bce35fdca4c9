/* Runs one of two actions depending on a flag (SyncTask2 kind 10). */
package unnamed;

public final class ConditionalRunner {
    public final boolean enabled;

    public ConditionalRunner(boolean enabled) {
        this.enabled = enabled;
    }
}
