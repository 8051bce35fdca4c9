/*
 * Task tied to a TaskHost whose cancel shuts down the host's whole executor; the inherited
 * cancelled flag starts false.
 */
package unnamed;

public final class StopJobTask extends BaseTask {
   public final TaskHost owner;

   public StopJobTask(TaskHost owner, TaskConfig config) {
      this.owner = owner;
      this.config = config;
      this.cancelled = false;
   }

   @Override
   public final void cancel() {
      this.owner.executor.shutdown();
   }
}
