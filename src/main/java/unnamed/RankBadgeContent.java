/*
 * Rank badge of a distribution entry: its 1-based rank, in the accent colour for the top three.
 */
package unnamed;

import kotlin.Unit;

public final class RankBadgeContent implements ComposeLambda {
    public final int index;
    public final long accent;

    public RankBadgeContent(int index, long accent) {
        this.index = index;
        this.accent = accent;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        HeaderContent.column(composer, 0x7a60, Mods.padding(null, 6f, 2f, 0), () -> HeaderContent.line(composer,
                String.valueOf(index + 1), index < 3 ? accent : ConfigValue.DEFAULT.secondaryText, 11, true));
        return Unit.INSTANCE;
    }
}
