/*
 * Sends one RunRequest per server for a single client, each wrapped in a RunTask and run through
 * DatabaseTransaction.perform on the shared store.
 */
package unnamed;

import java.util.Set;

public final class BulkRunner {
   public final Writer store;
   public final ChunkedBuffer config;
   public final Writer db;

   public BulkRunner(Writer store) {
      this.store = store;
      this.db = store;
      this.config = new ChunkedBuffer((byte) 18);
   }

   public final void runAll(String client, Set<String> servers) {
      // Throws NullPointerException on a null client before any request is built.
      client.getClass();

      for (String server : servers) {
         RunRequest request = new RunRequest(server, client);
         RunTask task = new RunTask(this, request, (byte) 11);
         // Each server gets its own perform call, so a later server still runs only if the earlier
         // calls returned without throwing.
         DatabaseTransaction.perform(this.store, false, true, task);
      }
   }
}
