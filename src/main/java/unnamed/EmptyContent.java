/*
 * Notice row shown when the team's watch list has no entries.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class EmptyContent implements ComposeLambda {
    public final long time;

    public EmptyContent(long time) {
        this.time = time;
    }

    /**
     * Only the composer is used. The scope and changed arguments are ignored.
     */
    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // A padded column holds a single line: the watch-empty text in the default config's
        // secondary colour at size 14, with the final flag false.
        HeaderContent.column(composer, 0x7a11, Mods.padding(null, 16f),
                () -> HeaderContent.line(composer, StringResources.getText(R.string.ui_watch_empty, composer),
                        ConfigValue.DEFAULT.secondaryText, 14, false));
        return Unit.INSTANCE;
    }
}
