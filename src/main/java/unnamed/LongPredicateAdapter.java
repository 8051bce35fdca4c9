/*
 * A constant long predicate: variant 0 rejects every value and any other byte accepts every value.
 * The argument is never read and nothing is thrown.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateAdapter implements FailableLongPredicate {
    public final byte a;

    public LongPredicateAdapter(byte b) {
        this.a = b;
    }

    @Override
    public final boolean test(final long longParameter) {
        switch (this.a) {
            case 0: {
                return false;
            }
            default: {
                return true;
            }
        }
    }
}
