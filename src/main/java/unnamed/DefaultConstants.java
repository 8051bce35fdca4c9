/*
 * Static holder of a zero index, with no instances or methods.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final int DEFAULT_INDEX = 0;

    static {
        // Forces initialization of DefaultValue.
        DefaultValue preset = DefaultValue.preset;
    }
}
