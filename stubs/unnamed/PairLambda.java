/*
 * A two-argument composable body over a pair of captured values. Kind 15: the content of one
 * cached lazy item (SharedFlowCache, CachedEntry): finds the item's current index by its key and
 * renders it through the item provider.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;

public final class PairLambda implements cd3 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        CachedEntry entry = (CachedEntry) second;
        ElementAccessor provider = (ElementAccessor) ((SharedFlowCache) first).factory.get();
        int index = entry.kind;
        if (index >= provider.size() || !Objects.equals(provider.keyAt(index), entry.key)) {
            index = provider.indexOf(entry.key);
            if (index != -1) {
                entry.kind = index;
            }
        }
        if (index != -1) {
            provider.renderItem(index, entry.key, Composer.of(composer), 0);
        }
        return Unit.INSTANCE;
    }
}
