/*
 * Combines two EdgeInsets so that each side is the larger of the two. It also gives value-based
 * equality, an order-sensitive hash and a readable string form.
 */
package unnamed;

// Union of two insets: each side is the larger of both.
public final class MaxCombinedFunction implements EdgeInsets {
    public final EdgeInsets first;
    public final EdgeInsets second;

    public MaxCombinedFunction(EdgeInsets firstInsets, EdgeInsets secondInsets) {
        this.first = firstInsets;
        this.second = secondInsets;
    }

    /**
     * Both insets are asked with the same density and direction; for example, left insets of 8 and
     * 16 give 16.
     */
    @Override public int getLeft(ScreenDensity density, LayoutDir direction) {
        return Math.max(this.first.getLeft(density, direction), this.second.getLeft(density, direction));
    }

    @Override public int getTop(ScreenDensity density) {
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    @Override public int getBottom(ScreenDensity density) {
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override public int getRight(ScreenDensity density, LayoutDir direction) {
        return Math.max(this.first.getRight(density, direction), this.second.getRight(density, direction));
    }

    /**
     * Equal only to another MaxCombinedFunction with equal first and second in the same order, so
     * (a ∪ b) is not equal to (b ∪ a).
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MaxCombinedFunction)) {
                return false;
            }

            MaxCombinedFunction other = (MaxCombinedFunction) obj;
            if (!Objects2.areEqual(other.first, this.first) || !Objects2.areEqual(other.second, this.second)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Order-sensitive like equals: the second's hash times 31, plus the first's hash.
     */
    public int hashCode() {
        return (this.second.hashCode() * 31) + this.first.hashCode();
    }

    /**
     * For example, insets that print as A and B render as (A ∪ B).
     */
    public String toString() {
        return "(" + this.first + " ∪ " + this.second + ')';
    }
}
