/*
 * Turns an insets object into padding values: each of the four getters asks g58 for a raw value at
 * the stored density, two of them also with an IntBinaryContext, and converts it through the
 * density's d0. Two instances are equal when their insets match under Objects2.a and their
 * densities are equal, and hashCode combines the same two fields.
 */
package unnamed;

public final class InsetsPaddingValues implements nf5 {
    public final g58 insets;
    public final e07 density;

    public InsetsPaddingValues(g58 insets, e07 density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float a(IntBinaryContext intBinaryContext) {
        return this.density.d0(this.insets.a(this.density, intBinaryContext));
    }

    @Override
    public final float b() {
        return this.density.d0(this.insets.b(this.density));
    }

    @Override
    public final float c(IntBinaryContext intBinaryContext) {
        // c() reads the insets' d value and d() reads its c value, so the getter letters do not
        // line up one to one.
        return this.density.d0(this.insets.d(this.density, intBinaryContext));
    }

    @Override
    public final float d() {
        return this.density.d0(this.insets.c(this.density));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InsetsPaddingValues)) return false;
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) other;
        return Objects2.a(this.insets, insetsPaddingValues.insets) && this.density.equals(insetsPaddingValues.density);
    }

    @Override
    public final int hashCode() {
        return this.density.hashCode() + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ')';
    }
}
