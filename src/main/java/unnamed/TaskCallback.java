/* Runs on the main thread once a BackgroundWork has finished. */
package unnamed;

public interface TaskCallback extends Runnable {
}
