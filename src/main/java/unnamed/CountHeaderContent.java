/*
 * Title of the local records' per-area counts.
 */
package unnamed;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;

public final class CountHeaderContent implements ComposeLambda {
    public final MutableValue counts;
    public final byte kind;

    public CountHeaderContent(MutableValue counts, byte kind) {
        this.counts = counts;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        HeaderContent.column(composer, 0x7a29, Mods.padding(null, 16f, 8f, 0), () -> {
            HeaderContent.line(composer, StringResources.getText(R.string.screen_stats_area_title, composer), 0L, 15, true);
            // The subtitle ends with the number of entries in counts. With three areas it reads as
            // the sub text followed by " · 3". The list is read from counts each time the header
            // is drawn.
            HeaderContent.line(composer, StringResources.getText(R.string.screen_stats_area_sub, composer) + " · "
                    + ((List) counts.getValue()).size(), ConfigValue.DEFAULT.secondaryText, 12, false);
        });
        return Unit.INSTANCE;
    }
}
