/*
 * Joins two long predicates into one: mode 0 returns first OR second, and any other mode returns
 * first AND second. Both use Java's short-circuit operators, so second is not tested once first
 * decides, and a Throwable from either propagates.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class CombinedLongPredicate implements FailableLongPredicate {
    public final byte mode;
    public final FailableLongPredicate first;
    public final FailableLongPredicate second;

    public CombinedLongPredicate(FailableLongPredicate first, FailableLongPredicate second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final boolean test(long j) throws Throwable {
        switch (this.mode) {
            case 0:
                return this.first.test(j) || this.second.test(j);
            default:
                return this.first.test(j) && this.second.test(j);
        }
    }
}
