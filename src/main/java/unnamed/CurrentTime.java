/*
 * The theme's primary colour as the notification settings screen reads it for its accents.
 */
package unnamed;

public abstract class CurrentTime {
    public static long read(Composer composer) {
        return ConfigValue.DEFAULT.primary;
    }
}
