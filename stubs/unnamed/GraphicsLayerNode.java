/* Stand-in for Compose's graphics layer modifier node (renamed): the layer properties it applies. */
package unnamed;

public class GraphicsLayerNode {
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
     * Zero packs origin 0,0, the top-left corner; Compose's default is TransformOrigin.Center.
     */
    public long transformOrigin;
    public LayerScope.Shape shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;
    public int compositingStrategy;
    public int blendMode = 3;
    public ColorFilterValue colorFilter;
    public RenderEffectValue renderEffect;
}
