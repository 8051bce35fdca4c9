/*
 * A FailablePredicate whose result ignores its input. Kind 0 always accepts, and every other kind
 * always rejects.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class PredicateAdapter implements FailablePredicate {
    public final byte kind;

    public PredicateAdapter(byte b) {
        this.kind = b;
    }

    public final boolean test(Object input) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
