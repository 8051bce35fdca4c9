/* Kinds of events on an EventBus. */
package unnamed;

public enum EventKind {
    SCOPE
}
