/* Colours of the item cards: border lines for dark and light theme, and the gradient ends of the safe, warning and danger expiry states. */
package unnamed;

public final class ColorTokens {
    public static final long ON_DARK = HashSeeds.argb(0xFF3A4250);
    public static final long ON_LIGHT = HashSeeds.argb(0xFFD9DEE5);
    public static final long SAFE_START = HashSeeds.argb(0xFF66BB6A);
    public static final long SAFE_END = HashSeeds.argb(0xFF2E7D32);
    public static final long WARNING_START = HashSeeds.argb(0xFFFFCA28);
    public static final long WARNING_END = HashSeeds.argb(0xFFEF6C00);
    public static final long DANGER_START = HashSeeds.argb(0xFFEF5350);
    public static final long DANGER_END = HashSeeds.argb(0xFFC62828);

    private ColorTokens() {}
}
