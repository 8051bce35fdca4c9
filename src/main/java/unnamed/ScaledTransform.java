/*
 * Turns a scale, a max size and an optional source into a ProductsLoader whose sync manager wraps
 * one vector function. resolve picks that function by case; equals and hashCode both use the
 * scale, max size and source.
 */
package unnamed;

public final class ScaledTransform implements ShapeBase {
    public final float scale;
    public final float maxSize;
    public final Object source;

    public ScaledTransform(Object obj) {
        // Defaults to 1.0 and 1500.0, the same pair that resolve treats as no scaling when there
        // is no source.
        this(1.0f, 1500.0f, obj);
    }

    public ScaledTransform(float f, float f2, Object obj) {
        this.scale = f;
        this.maxSize = f2;
        this.source = obj;
    }

    @Override
    public final ShapeResult resolve(ShapeKey function2) {
        ProgressSource progressSource2;
        VectorFunction vectorFunction;
        Object obj = this.source;
        if (obj == null) {
            progressSource2 = null;
        } else {
            // The source goes through the key's mapper and is cast to ProgressSource; a null
            // source skips the mapper.
            progressSource2 = (ProgressSource) function2.mapper.invoke(obj);
        }
        int[] iArr = ShapeConstants.values;
        float f = this.scale;
        float f2 = this.maxSize;
        // Example: new ScaledTransform(null) resolves to Functions.EMPTY. A non-null mapped source
        // gets a ProgressAdapter carrying the scale and max size. Any other scale or max size
        // without one gets a ScaleFunction inside a ButtonTag.
        if (progressSource2 == null && f == 1.0f && f2 == 1500.0f) {
            vectorFunction = Functions.EMPTY;
        } else if (progressSource2 != null) {
            vectorFunction = new ProgressAdapter(progressSource2, f, f2);
        } else {
            ButtonTag buttonTag = new ButtonTag();
            buttonTag.value = new ScaleFunction(f, f2);
            vectorFunction = buttonTag;
        }
        ProductsLoader layerPipeline = new ProductsLoader();
        layerPipeline.syncManager = new IncrementalSyncManager(vectorFunction);
        return layerPipeline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScaledTransform) {
            ScaledTransform scaledTransform2 = (ScaledTransform) obj;
            if (scaledTransform2.scale == this.scale && scaledTransform2.maxSize == this.maxSize
                    && Objects2.equal(scaledTransform2.source, this.source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object source = this.source;
        int i = (source != null ? source.hashCode() : 0) * 31;
        int i1 = ClassBinder.combine(this.scale, i, 31);
        return Float.hashCode(this.maxSize) + i1;
    }
}
