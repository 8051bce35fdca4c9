/*
 * A piece of work run after a future succeeds.
 */
package unnamed;

public interface Runnable2 {
    void run();
}
