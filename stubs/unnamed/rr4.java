/*
 * A density-aware measure scope (the renamed MeasureScope as a Density): D turns dp into whole
 * pixels.
 */
package unnamed;

public interface rr4 {
    int D(float dp);
}
