/* The shadow a shadow modifier gives its layer: shape, clip and shadow colours. */
package unnamed;

public class ShadowSpec {
    public LayerScope.Shape shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;
}
