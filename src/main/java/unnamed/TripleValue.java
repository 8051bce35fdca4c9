/*
 * Holds three values of possibly different types in final fields. It is serializable and compared
 * and hashed by all three fields, with nulls allowed in any position.
 */
package unnamed;

import java.io.Serializable;

public final class TripleValue<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public TripleValue(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleValue)) {
            return false;
        }
        TripleValue tripleValue = (TripleValue) obj;
        // Fields are compared pairwise through Objects2.areEqual, and the first mismatch ends the
        // check.
        return Objects2.areEqual(this.first, tripleValue.first) && Objects2.areEqual(this.second, tripleValue.second) && Objects2.areEqual(this.third, tripleValue.third);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (h1 * 31 + h2) * 31 + h3, with null fields counting as 0. For
        // example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        A a = this.first;
        int i = 0;
        int result = a == null ? 0 : a.hashCode();
        B b = this.second;
        int result2 = ((result * 31) + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        if (c != null) {
            i = c.hashCode();
        }
        return result2 + i;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
