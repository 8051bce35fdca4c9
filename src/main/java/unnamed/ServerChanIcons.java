/*
 * Placeholder icon for a notification provider: one solid shape, built once and cached.
 */
package unnamed;

public abstract class ServerChanIcons {
    private static StyleKey icon;

    public static StyleKey getIcon() {
        if (icon != null) {
            return icon;
        }
        IconBuilder builder = new IconBuilder("Filled.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        ImportLogger path = new ImportLogger((byte) 0).moveTo(4.0f, 20.0f);
        path.lineTo(12.0f, 3.0f);
        path.lineTo(20.0f, 20.0f);
        path.close();
        IconBuilder.addPath(builder, path.nodes, 1, HashSeeds.defaultColor);
        return icon = builder.build();
    }
}
