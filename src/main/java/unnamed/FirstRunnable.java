/*
 * Runs only the first Runnable in its array, skipping it when null; the type byte selects a
 * branch, but each branch does the same, and the rest of the array is ignored.
 */
package unnamed;

public final class FirstRunnable implements Runnable {
  public final byte type;
  public final Runnable[] runnables;

  public FirstRunnable(Runnable[] runnables, byte type) {
    this.type = type;
    this.runnables = runnables;
  }

  @Override
  public void run() {
    // An empty array makes holder[0] throw ArrayIndexOutOfBoundsException.
    Runnable[] holder;
    Runnable runnable;
    switch (this.type) {
      case 0:
        holder = this.runnables;
        runnable = holder[0];
        if (runnable != null) {
          runnable.run();
        }
        break;
      default:
        holder = this.runnables;
        runnable = holder[0];
        if (runnable != null) {
          runnable.run();
        }
    }

  }
}
