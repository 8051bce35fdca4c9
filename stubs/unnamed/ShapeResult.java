package unnamed;

/* Stand-in for Compose's VectorizedAnimationSpec (renamed): the vectorized form of a spec. */
public interface ShapeResult {
}
