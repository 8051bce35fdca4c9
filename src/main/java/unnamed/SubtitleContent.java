/*
 * Status line of the team watch list: the last load or submit message.
 */
package unnamed;

import kotlin.Unit;

public final class SubtitleContent implements ComposeLambda {
    public final String message;
    public final byte kind;

    public SubtitleContent(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        HeaderContent.column(composer, 0x7a10, Mods.padding(null, 16f, 4f, 0),
                () -> HeaderContent.line(composer, message, ConfigValue.DEFAULT.alert, 13, false));
        return Unit.INSTANCE;
    }
}
