/*
 * One per-area count of the local records: the area, its record count, and its earliest expiry,
 * in the alert colour once that day has passed.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CountContent implements Function4<Object, Object, Object, Object, Object> {
    public final long time;
    public final MutableValue counts;

    public CountContent(long time, MutableValue counts) {
        this.time = time;
        this.counts = counts;
    }

    @Override
    public Object invoke(Object scope, Object index, Object c, Object changed) {
        Composer composer = (Composer) c;
        Object entry = ((List) counts.getValue()).get((Integer) index);
        String expiry = HeaderContent.field(entry, "expirationDate");
        HeaderContent.row(composer, 0x7a2a, Mods.padding(Mods.fillMaxWidth(null), 16f, 4f, 0), () -> {
            HeaderContent.line(composer, HeaderContent.field(entry, "area") + "  " + HeaderContent.field(entry, "count"),
                    0L, 14, false);
            Spacers.spacer(composer, Mods.width(null, 12f));
            HeaderContent.line(composer, expiry, HeaderContent.expired(expiry, time) ? ConfigValue.DEFAULT.alert
                    : ConfigValue.DEFAULT.secondaryText, 12, false);
        });
        return Unit.INSTANCE;
    }
}
