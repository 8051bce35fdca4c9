/*
 * Holds four longs as an immutable key whose equality and hash both use all four fields in order.
 */
package unnamed;

public final class FourLongKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public FourLongKey(long j, long j2, long j3, long j4) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FourLongKey)) {
            return false;
        }
        FourLongKey fourlongkey = (FourLongKey) obj;
        // Fields are compared only position by position through sr7.a, so the same values in a
        // different order are not matched across positions.
        if (this.first == fourlongkey.first && this.second == fourlongkey.second && this.third == fourlongkey.third && this.fourth == fourlongkey.fourth) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts with first times 31, mixes in second and then third through
        // ColorTypeMapper.mix with factor 31, and adds fourth's hash last.
        return Long.hashCode(this.fourth) + ColorTypeMapper.mix(ColorTypeMapper.mix(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
    }
}
