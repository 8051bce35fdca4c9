/* Content lambdas that draw one placeholder icon (see PlaceholderIcons and IconKt). */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class IconSlots {
    private IconSlots() {}

    static ScopeLambda icon(int key, String name) {
        return new ScopeLambda(key, false, (Function2<Object, Object, Unit>) (composer, changed) -> {
            IconKt.Icon(PlaceholderIcons.get(name, false), null, null, HashSeeds.UNSPECIFIED, (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        });
    }
}
