/*
 * Placeholder icon for a notification provider: one solid shape, built once and cached.
 */
package unnamed;

/**
 * Builds the placeholder icon on first call and returns the cached copy after that, so every
 * caller shares one instance.
 */
public abstract class WebhookIcons {
    private static StyleKey icon;

    public static StyleKey getIcon() {
        if (icon != null) {
            return icon;
        }
        IconBuilder builder = new IconBuilder("Filled.Webhook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        // The path runs (12,2), (22,12), (12,22), (2,12) and closes back to the start, which gives
        // a diamond.
        ImportLogger path = new ImportLogger((byte) 0).moveTo(12.0f, 2.0f);
        path.lineTo(22.0f, 12.0f);
        path.lineTo(12.0f, 22.0f);
        path.lineTo(2.0f, 12.0f);
        path.close();
        IconBuilder.addPath(builder, path.nodes, 1, HashSeeds.defaultColor);
        return icon = builder.build();
    }
}
