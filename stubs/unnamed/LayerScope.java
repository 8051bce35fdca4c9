/*
 * Stand-in for Compose's ReusableGraphicsLayerScope (renamed): the layer properties a graphics
 * layer block sets, the dirty flags of the changed ones, and the outline made from its shape.
 */
package unnamed;

public class LayerScope {
    /* Stand-in for Compose's Shape: the outline for a size, layout direction and density. */
    public interface Shape {
        ShapeOutline createOutline(long size, Object layoutDirection, DensityScope density);
    }

    public int dirtyFlags;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance = 8f;
    /**
     * It starts at 0, unlike Compose's scope, which starts at the centre; the two shadow colours
     * likewise start at 0, not at Compose's black.
     */
    public long transformOrigin;
    public long ambientShadowColor;
    public long spotShadowColor;
    public Shape shape;
    public boolean clip;
    public int compositingStrategy;
    public int blendMode = 3;
    public ColorFilterValue colorFilter;
    public RenderEffectValue renderEffect;
    public long size;
    public Object layoutDirection;
    public DensityScope density;
    /**
     * Nothing in this stub fills it, unlike Compose, which builds it from the shape.
     */
    public ShapeOutline outline;

    public void setScaleX(float v) { if (scaleX != v) { dirtyFlags |= 1; scaleX = v; } }
    public void setScaleY(float v) { if (scaleY != v) { dirtyFlags |= 2; scaleY = v; } }
    public void setAlpha(float v) { if (alpha != v) { dirtyFlags |= 4; alpha = v; } }
    public void setTranslationX(float v) { if (translationX != v) { dirtyFlags |= 8; translationX = v; } }
    public void setTranslationY(float v) { if (translationY != v) { dirtyFlags |= 16; translationY = v; } }
    public void setShadowElevation(float v) { if (shadowElevation != v) { dirtyFlags |= 32; shadowElevation = v; } }
    public void setAmbientShadowColor(long v) { if (ambientShadowColor != v) { dirtyFlags |= 64; ambientShadowColor = v; } }
    public void setSpotShadowColor(long v) { if (spotShadowColor != v) { dirtyFlags |= 128; spotShadowColor = v; } }
    public void setRotationZ(float v) { if (rotationZ != v) { dirtyFlags |= 1024; rotationZ = v; } }
    public void setTransformOrigin(long v) { if (transformOrigin != v) { dirtyFlags |= 4096; transformOrigin = v; } }
    public void setShape(Shape v) { if (shape != v) { dirtyFlags |= 8192; shape = v; } }
    public void setClip(boolean v) { if (clip != v) { dirtyFlags |= 16384; clip = v; } }
}
