package unnamed;

import java.util.concurrent.Executor;

public interface TaskScheduler {

    void schedule(Executor executor, ScheduledTask scheduleTask);

    void cancel(ScheduledTask scheduleTask);
}
