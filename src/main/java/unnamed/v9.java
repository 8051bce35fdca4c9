/* The texts a z9 dialog builder collects: d is the title, f the message. */
package unnamed;

public final class v9 {
    public CharSequence d;
    public CharSequence f;
}
