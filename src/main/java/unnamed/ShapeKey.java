/*
 * Key under which a shape is resolved: carries the mapper that turns the source into its
 * progress.
 */
package unnamed;

public final class ShapeKey {
    public final Mapper mapper;

    /** Maps a source object. */
    public interface Mapper {
        Object invoke(Object source);
    }

    public ShapeKey(Mapper mapper) {
        this.mapper = mapper;
    }
}
