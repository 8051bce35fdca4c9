/* Callbacks handed to a TaskQueue when it is built; the queue keeps none of its own. */
package unnamed;

public interface Callbacks {
}
