/* Owns a state store whose changes also renew its snapshots (a renamed library internal). */
package unnamed;

public class StateController {
    public final StateStore store = new StateStore();
}
