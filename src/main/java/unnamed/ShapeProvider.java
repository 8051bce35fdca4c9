package unnamed;

/**
 * Contract for turning a ShapeKey into a ShapeResult.
 */
public interface ShapeProvider extends ShapeBase {
    ShapeResult resolve(ShapeKey shapeKey);
}
