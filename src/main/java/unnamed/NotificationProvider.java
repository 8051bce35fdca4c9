/*
 * One notification channel a team or a device can send expiry reminders through (e-mail,
 * DingTalk, WeCom, Feishu, ServerChan): its id, label, icon and colour, whether it takes a
 * secret, and the string ids of its field hint, placeholder, helper text and secret hint.
 */
package unnamed;

public class NotificationProvider {
    public final String id;
    public final String key;
    public final int labelRes;
    public final Object icon;
    public final long color;
    public final boolean requiresSecret;
    public final boolean needsSecret;
    public final int hintRes;
    public final int placeholderRes;
    public final int helperRes;
    public final int secretHintRes;

    public NotificationProvider(String id, int labelRes, Object icon, long color, boolean requiresSecret, int hintRes,
            int placeholderRes, int helperRes, int secretHintRes) {
        this.id = this.key = id;
        this.labelRes = labelRes;
        this.icon = icon;
        this.color = color;
        this.requiresSecret = this.needsSecret = requiresSecret;
        this.hintRes = hintRes;
        this.placeholderRes = placeholderRes;
        this.helperRes = helperRes;
        this.secretHintRes = secretHintRes;
    }
}
