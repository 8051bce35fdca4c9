/*
 * Describes a quadratic path segment whose control point and end point are offsets from the
 * current point. It is an immutable value whose equality, hash and text form use all four offsets.
 */
package unnamed;

public final class RelativeQuadToSegment extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeQuadToSegment(float f, float f2, float f3, float f4) {
        // Passes 1 to the `PathSegment` constructor, the same for every relative quadratic
        // segment.
        super(1);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeQuadToSegment)) {
            return false;
        }
        RelativeQuadToSegment relQuadTo = (RelativeQuadToSegment) other;
        // `Float.compare` treats NaN as equal to itself and 0.0 as different from -0.0, unlike
        // `==`. This keeps `equals` consistent with `Float.hashCode`.
        if (Float.compare(this.dx1, relQuadTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relQuadTo.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relQuadTo.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relQuadTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 through
        // `HashCodes.combineFloat`, so equal segments always hash alike.
        int hash = Float.hashCode(this.dx1) * 31;
        int hash2 = HashCodes.combineFloat(this.dy1, hash, 31);
        int hash3 = HashCodes.combineFloat(this.dx2, hash2, 31);
        return Float.hashCode(this.dy2) + hash3;
    }

    @Override
    public final String toString() {
        float f = this.dx1;
        float f2 = this.dy1;
        float f3 = this.dx2;
        float f4 = this.dy2;
        // Prints the fields in the order dx1, dy1, dx2, dy2, for example `RelativeQuadTo(dx1=1.0,
        // dy1=2.0, dx2=3.0, dy2=4.0)`.
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(f);
        sb.append(", dy1=");
        sb.append(f2);
        sb.append(", dx2=");
        sb.append(f3);
        sb.append(", dy2=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }
}
