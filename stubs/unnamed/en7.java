/*
 * A transform origin (the renamed TransformOrigin value class): the packed pivot fractions in a.
 */
package unnamed;

public final class en7 {
    public final long a;

    public en7(long a) {
        this.a = a;
    }
}
