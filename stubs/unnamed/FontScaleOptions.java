package unnamed;

/* Stand-in for Compose's font weight adjustment setting (renamed): added to requested weights. */
public final class FontScaleOptions {
    public final int weightAdjustment;

    public FontScaleOptions(int weightAdjustment) {
        this.weightAdjustment = weightAdjustment;
    }
}
