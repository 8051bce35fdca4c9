/* Stand-in for a library capture options value (renamed) carrying one flag. */
package unnamed;

public final class CaptureOptions {
    public final boolean enabled;

    public CaptureOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
