/*
 * The title and text slots of the legacy-watch confirm dialog in ProviderSettingsKt. Their
 * wording is not in the app's resources, so both slots are left empty (null).
 */
package unnamed;

public final class DialogStyles {
    public static final ScopeLambda primary = null;
    public static final ScopeLambda secondary = null;

    private DialogStyles() {
    }
}
