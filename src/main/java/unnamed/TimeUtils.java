/*
 * The time the team watch screen was first composed, remembered for later passes.
 */
package unnamed;

public abstract class TimeUtils {
    public static long rememberTimestamp(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposeConstants.emptyToken) {
            value = System.currentTimeMillis();
            composer.updateRememberedValue(value);
        }
        return (Long) value;
    }
}
