/* Owns a state store it applies changes to (a renamed library internal). */
package unnamed;

public class StateWorker {
    public final StateStore store = new StateStore();
}
