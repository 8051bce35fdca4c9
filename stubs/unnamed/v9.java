/* Stand-in for AppCompat's AlertController.AlertParams under its obfuscated name: d is the title, f the message. */
package unnamed;

public final class v9 {
    public CharSequence d;
    public CharSequence f;
}
