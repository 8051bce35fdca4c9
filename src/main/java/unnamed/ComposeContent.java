/*
 * Declares abstract setters for count, enabled, visible and style, plus reset, alongside a static
 * content function that either renders ToolbarContent or skips.
 */
package unnamed;

public abstract class ComposeContent {
    public abstract void setCount(int count);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void reset();

    public abstract void setStyle(int style);

    public static final void content(Modifier2 modifier, ScopeLambda content, je3 composer, int changedFlags) {
        composer.a0(2080741862);
        int compositeFlags = changedFlags;
        // When these bits are clear, the modifier adds 4 if composer.h reports true and 2
        // otherwise; content does the same with 32 and 16 under mask 0x30.
        if ((changedFlags & 6) == 0) {
            compositeFlags |= composer.h(modifier) ? 4 : 2;
        }
        if ((changedFlags & 0x30) == 0) {
            compositeFlags |= composer.h(content) ? 32 : 16;
        }
        // Example: flags 18 (2 plus 16) give (flags & 19) equal to 18, so composer.U() runs
        // instead.
        boolean shouldRecompose = composer.R(compositeFlags & 1, (compositeFlags & 19) != 18);
        if (shouldRecompose) {
            ToolbarContent.a(modifier, content, composer, compositeFlags & 0x7E);
        } else {
            composer.U();
        }
        RequestState2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // The callback captures the caller's original changedFlags, not the computed ones.
            endRestartGroup.callback = new ContentLambda2(modifier, content, changedFlags, (byte) 1);
        }
    }
}
