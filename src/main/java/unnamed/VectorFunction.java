/*
 * The float curve used for each step of an animation vector.
 */
package unnamed;

public interface VectorFunction {
    ObjectSource get(int index);
}
