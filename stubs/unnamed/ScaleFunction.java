package unnamed;

/* Stand-in for a Compose spring/scale spec (renamed): the damping scale and the size limit. */
public final class ScaleFunction {
    public final float scale;
    public final float maxSize;

    public ScaleFunction(float scale, float maxSize) {
        this.scale = scale;
        this.maxSize = maxSize;
    }
}
