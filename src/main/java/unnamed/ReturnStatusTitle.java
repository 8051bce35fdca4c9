/*
 * The return status dialog's title in its accent colour.
 */
package unnamed;

/**
 * A composable content block that draws the given title for the return status dialog.
 */
public final class ReturnStatusTitle implements BinaryCallback {
    public final ReturnStatus returnStatus;
    public final long accentColor;
    public final String title;

    public ReturnStatusTitle(ReturnStatus returnStatus, long accentColor, String title) {
        this.returnStatus = returnStatus;
        this.accentColor = accentColor;
        this.title = title;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        // Only the title string is drawn, in accentColor; every other text option is passed as
        // zero or null.
        nh7.b(title, null, accentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 131066);
        return null;
    }
}
