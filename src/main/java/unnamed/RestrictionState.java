/* An audio restriction level (0, 1 or 3); equal when the levels are equal. */
package unnamed;

public final class RestrictionState {
    public final int level;

    public RestrictionState(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestrictionState && ((RestrictionState) other).level == level;
    }

    @Override
    public int hashCode() {
        return level;
    }
}
