/*
 * The outcome of measuring a layout (the renamed MeasureResult).
 */
package unnamed;

public interface MeasureOutcome {
}
