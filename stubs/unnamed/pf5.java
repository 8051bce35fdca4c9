/* Fixed padding values (start, top, end, bottom in dp) under their shrunk name. */
package unnamed;

public final class pf5 implements nf5 {
    public final float start, top, end, bottom;

    /**
     * Negative values are accepted without a check in this stub, unlike Compose's PaddingValues,
     * which rejects negative padding.
     */
    public pf5(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float a(IntBinaryContext direction) {
        return direction == IntBinaryContext.Rtl ? end : start;
    }

    @Override
    public float b() {
        return bottom;
    }

    @Override
    public float c(IntBinaryContext direction) {
        return direction == IntBinaryContext.Rtl ? start : end;
    }

    @Override
    public float d() {
        return top;
    }
}
