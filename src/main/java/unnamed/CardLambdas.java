/*
 * Fixed content of the product card: the menu button's more-options icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardLambdas {
    public static final ScopeLambda menuButtonContent = new ScopeLambda(-1398420934, false,
            (Function2<Object, Object, Unit>) (composer, changed) -> {
                IconKt.Icon(PlaceholderIcons.get("Filled.MoreVert", false), null, null, HashSeeds.UNSPECIFIED, (Composer) composer, 0, 0);
                return Unit.INSTANCE;
            });

    private CardLambdas() {
    }
}
