/* A change to apply to a state store (a renamed library internal). */
package unnamed;

public class StateChange {
}
