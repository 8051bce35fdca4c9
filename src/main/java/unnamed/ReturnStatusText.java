/*
 * The return status dialog's text: the status line on the container colour, in the accent colour.
 */
package unnamed;

/**
 * A composable content block (invoke takes a composer and a change mask) that draws the status
 * message on a coloured surface.
 */
public final class ReturnStatusText implements BinaryCallback {
    public final long containerColor, accentColor;
    public final ReturnStatus returnStatus;

    public ReturnStatusText(long containerColor, ReturnStatus returnStatus, long accentColor) {
        this.containerColor = containerColor;
        this.returnStatus = returnStatus;
        this.accentColor = accentColor;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // The outer call gets full width, the value 8, both colours and a content block; that
        // block draws returnStatus.message with 12 of padding, in accentColor.
        b27.a(Mods.fillMaxWidth(nw4.a), fa6.a(8.0F), containerColor, accentColor, 0.0F, 0.0F,
                (BinaryCallback) (c2, ch) -> {
                    nh7.b(returnStatus.message, Mods.padding(nw4.a, 12.0F), accentColor, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (Composer) c2, 0, 0, 131066);
                    return null;
                }, composer, 0, 0);
        return null;
    }
}
