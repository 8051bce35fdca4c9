/*
 * Stand-in for WorkManager's internal work continuation under the name the app's code uses:
 * enqueue hands the one-time requests to androidx.work as unique work under the given name and
 * policy. Each request's worker class is the class-name tag its builder gave it.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;

import java.util.ArrayList;
import java.util.List;

public final class WorkEnqueuer {
    public final WorkScheduler scheduler;
    public final String name;
    public final ExistingWorkPolicy policy;
    public final List requests;

    public WorkEnqueuer(WorkScheduler scheduler, String name, ExistingWorkPolicy policy, List requests, int flags) {
        this.scheduler = scheduler;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public Operation enqueue() {
        List<OneTimeWorkRequest> work = new ArrayList<>();
        for (Object o : requests) {
            a88 request = (a88) o;
            OneTimeWorkRequest.Builder builder = null;
            for (String tag : request.tags) {
                try {
                    Class<?> c = Class.forName(tag);
                    if (builder == null && ListenableWorker.class.isAssignableFrom(c)) {
                        builder = new OneTimeWorkRequest.Builder(c.asSubclass(ListenableWorker.class));
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
            if (builder == null) throw new IllegalArgumentException("No worker class for request " + request.id);
            for (String tag : request.tags) builder.addTag(tag);
            work.add(builder.setId(request.id).build());
        }
        return scheduler.workManager.enqueueUniqueWork(name, policy.policy, work);
    }
}
