/*
 * A notification provider of the personal notification settings screen; the same entry as
 * NotificationProvider, under the name that screen's table uses.
 */
package unnamed;

public final class ProviderSpec extends NotificationProvider {
    public ProviderSpec(String key, int labelRes, Object icon, long color, boolean hasSecret, int hintRes,
            int placeholderRes, int helperRes, int secretHintRes) {
        super(key, labelRes, icon, color, hasSecret, hintRes, placeholderRes, helperRes, secretHintRes);
    }
}
