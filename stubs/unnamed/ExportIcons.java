/* The Filled.Backup icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class ExportIcons {
    private ExportIcons() {}

    public static StyleKey backupIcon() {
        return PlaceholderIcons.get("Filled.Backup", false);
    }
}
