/*
 * A single-method contract that maps a measure scope and a timestamp to a MeasureOutcome.
 */
package unnamed;

public interface TimestampResolver {
    MeasureOutcome resolve(MeasureScopeDelegate scope, long timestamp);
}
