/* A pending admin-login step that RoundRepository runs once and then forgets (SyncTask2 kind 27). */
package unnamed;

public final class AdminLoginTask implements Runnable {
    public final Runnable step;

    public AdminLoginTask(Runnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
