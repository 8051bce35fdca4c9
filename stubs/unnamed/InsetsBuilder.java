package unnamed;

/* Stand-in for AndroidX's WindowInsetsCompat builder base (renamed): the insets per type, the
 * stable insets and cutout collected before build. */
public abstract class InsetsBuilder {
    public final InsetsCompat source;
    public InsetsRect[] insets;
    public InsetsRect stableInsets;
    public Object cutout;

    public InsetsBuilder() {
        this(null);
    }

    public InsetsBuilder(InsetsCompat source) {
        this.source = source;
    }

    /** Applies the per-type insets collected so far to the builder. */
    public void prepare() {
        if (insets == null) {
            return;
        }
        for (int i = 0; i < insets.length; i++) {
            if (insets[i] != null) {
                setInsets(1 << i, insets[i]);
            }
        }
    }

    public abstract InsetsCompat build();

    public void setInsets(int type, InsetsRect rect) {
        if (insets == null) {
            insets = new InsetsRect[9];
        }
        for (int i = 0; i < 9; i++) {
            if ((type & (1 << i)) != 0) {
                insets[i] = rect;
            }
        }
    }

    public void setStableInsets(InsetsRect rect) {
        stableInsets = rect;
    }

    public void setSystemGestureInsets(InsetsRect rect) {
    }

    public void setTappableElementInsets(InsetsRect rect) {
    }

    public void setMandatorySystemGestureInsets(InsetsRect rect) {
    }

    public void setSystemWindowInsets(InsetsRect rect) {
    }
}
