package unnamed;

/*
 * Stand-in for Compose's AnimationSpec (renamed): turns a value converter (ShapeKey) into the
 * vectorized spec (ShapeResult). Specs name the method resolve or create; each hands on to the
 * other, so a spec overrides one of them.
 */
public interface ShapeBase {
    default ShapeResult resolve(ShapeKey key) {
        return create(key);
    }

    default ShapeResult create(ShapeKey key) {
        return resolve(key);
    }
}
