/* Base of small value records that define their own equals, hashCode and toString. */
package unnamed;

public abstract class bl9 {
    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
