/* Padding values from window insets (shrunk name): each side's inset in dp. */
package unnamed;

public final class lw3 implements nf5 {
    public final WindowInsetValues insets;
    public final e07 density;

    public lw3(WindowInsetValues insets, e07 density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public float a(IntBinaryContext direction) {
        return density.d0(insets.getLeft(density, direction == IntBinaryContext.Rtl ? l64.Rtl : l64.Ltr));
    }

    @Override
    public float b() {
        return density.d0(insets.getBottom(density));
    }

    @Override
    public float c(IntBinaryContext direction) {
        return density.d0(insets.getRight(density, direction == IntBinaryContext.Rtl ? l64.Rtl : l64.Ltr));
    }

    @Override
    public float d() {
        return density.d0(insets.getTop(density));
    }
}
