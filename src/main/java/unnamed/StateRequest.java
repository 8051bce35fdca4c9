/* A request handed to a StateMachine: a state update, or the begin, progress or finish of a run. */
package unnamed;

public interface StateRequest {
}
