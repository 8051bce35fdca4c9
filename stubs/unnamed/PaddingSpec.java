/* Padding values (the renamed Compose PaddingValues): horizontal and vertical dp. */
package unnamed;

public final class PaddingSpec {
    public final float horizontal, vertical;

    public PaddingSpec(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
