/* Option keys of an operating mode. */
package unnamed;

public final class ModeKeys {
    public static final Object DEFAULT_KEY = "default";
    public static final Object OPERATING_MODE = "operating_mode";

    private ModeKeys() {
    }
}
