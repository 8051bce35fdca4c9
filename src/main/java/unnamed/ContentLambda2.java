/*
 * Restart callback of ComposeContent.content (kind 1): draws it again with its arguments.
 */
package unnamed;

public final class ContentLambda2 implements BinaryCallback {
    public final Modifier2 modifier;
    public final ScopeLambda content;
    public final int changed;
    public final byte kind;

    public ContentLambda2(Modifier2 modifier, ScopeLambda content, int changed, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Draws the content again with the saved modifier, content and flags. The saved flags get
        // their lowest bit set before updateChangedFlags, and the flags argument passed in here is
        // not read.
        ComposeContent.content(modifier, content, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
