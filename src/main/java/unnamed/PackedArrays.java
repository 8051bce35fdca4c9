/*
 * Plain mutable holder of one int array and one float array, both initially null.
 */
package unnamed;

public final class PackedArrays {
    public int[] intValues;
    public float[] floatValues;
}
