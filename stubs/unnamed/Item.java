/*
 * A measurable child in a layout (the renamed Measurable). Measuring and intrinsic sizes belong
 * to the implementing node; an item that is not one refuses them. A pointer change also travels
 * as an Item: its position and consume() belong to the implementing change.
 */
package unnamed;

public interface Item {
    default <T> T measure(long constraints) {
        throw new UnsupportedOperationException("not measurable");
    }

    default <T> T B(long constraints) {
        return measure(constraints);
    }

    default <T> T withValue(long constraints) {
        return measure(constraints);
    }

    default int minIntrinsic(int size) {
        throw new UnsupportedOperationException("not measurable");
    }

    default int maxIntrinsic(int size) {
        throw new UnsupportedOperationException("not measurable");
    }

    default long position() {
        throw new UnsupportedOperationException("not a pointer change");
    }

    default void consume() {
        throw new UnsupportedOperationException("not a pointer change");
    }
}
