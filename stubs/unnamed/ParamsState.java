/* Stand-in for a Compose modifier node that holds its animation spec (renamed). */
package unnamed;

public final class ParamsState extends BaseNode {
    public ScaledTransform transform;

    public ParamsState(ScaledTransform transform) {
        this.transform = transform;
    }
}
