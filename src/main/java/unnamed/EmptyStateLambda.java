/*
 * Text of the team watch screen's add sheet (kind 2): how many chosen items are not on the list
 * yet, or that there are none.
 */
package unnamed;

import com.example.hxhapp.R;

public final class EmptyStateLambda implements BinaryCallback {
    public final int count;
    public final byte kind;

    public EmptyStateLambda(int count, byte kind) {
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        String text = count == 0 ? StringResources.getText(R.string.ui_watch_empty, c)
                : StringResources.getFormatted(R.string.ui_watch_part_qty_fmt, new Object[]{count}, c);
        Texts.text(c, text, null, 0L, 0L, null, null, 0);
        return kotlin.Unit.INSTANCE;
    }
}
