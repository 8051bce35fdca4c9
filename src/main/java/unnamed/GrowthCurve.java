/*
 * Two growth curve kinds, exponential and linear, with no extra state.
 */
package unnamed;

public enum GrowthCurve {
    EXPONENTIAL,
    LINEAR;

    GrowthCurve() {
    }
}
