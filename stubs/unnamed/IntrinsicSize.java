/*
 * Which intrinsic size a modifier asks for (the renamed IntrinsicSize).
 */
package unnamed;

public enum IntrinsicSize {
    Min, Max
}
