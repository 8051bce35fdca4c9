/*
 * Queues one offline operation for team T1, clears that team's session, and checks that the
 * pending queue is empty afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.example.hxhapp.AppDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* Leaving or dissolving a team clears the team's queued offline operations, with no failure on the queue's thread. */
@RunWith(RobolectricTestRunner.class)
public class TeamSessionClearTest {
    @Test
    public void clearingTheTeamEmptiesTheOfflineQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drops both singletons so getInstance builds new ones for this test's application.
        AppDatabase.instance = null;
        OfflineOperationManager.instance = null;
        OfflineOperationManager mgr = OfflineOperationManager.getInstance(app);
        mgr.enqueue(new OfflineOperation(ColorTypeMapper.values(7)[0], 1L, "T1", "店长丁", "管理员", "{}"));

        TeamSessionHelper.clearSession(app, "T1");
        // Blocks until an empty task on the manager's executor has run, before the pending count
        // is read.
        mgr.executor.submit(() -> { }).get();

        assertEquals(0, mgr.countPending());
    }
}
