/* Runs one of two actions depending on a flag (SyncTask2 kind 11). */
package unnamed;

public final class FlagRunner {
    public final boolean enabled;

    public FlagRunner(boolean enabled) {
        this.enabled = enabled;
    }
}
