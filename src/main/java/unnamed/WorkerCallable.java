/*
 * Runs one of two checks against a WorkExecution, chosen by the type byte: type 0 decides whether
 * the work's start should wait, and any other type tries to claim enqueued work by marking it
 * running. Both return a boxed Boolean.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
    public final byte type;
    public final WorkExecution execution;

    public WorkerCallable(WorkExecution execution, byte type) {
        this.type = type;
        this.execution = execution;
    }

    @Override
    public final Object call() {
        WorkState enqueued = WorkState.ENQUEUED;
        switch (this.type) {
            case 0: {
                // TRUE when the work is not enqueued or its next run time has not come yet.
                WorkDefinition spec = execution.spec;
                Boolean delayed;
                if (spec.state != enqueued) {
                    String tag = WorkerLogging.TAG;
                    WorkLogger.get().getClass();
                    delayed = Boolean.TRUE;
                } else if (!spec.isRepeating() && (spec.state != enqueued || spec.runAttemptCount <= 0)
                        || System.currentTimeMillis() >= spec.nextRunTime()) {
                    // State is ENQUEUED here, so the test reduces to this: a non-repeating spec
                    // with no prior run attempts, or a time at or past nextRunTime, means no wait;
                    // a repeating spec due at 5000 and checked at 4000 stays delayed.
                    delayed = Boolean.FALSE;
                } else {
                    WorkLogger logger = WorkLogger.get();
                    String tag = WorkerLogging.TAG;
                    logger.getClass();
                    delayed = Boolean.TRUE;
                }
                return delayed;
            }
            default: {
                // Moves enqueued work to running and reports whether it did so.
                WorkDao dao = execution.dao;
                String workId = execution.workId;
                // Only a reported ENQUEUED state is claimed; any other state, including null,
                // leaves the work untouched and returns false.
                WorkState state = dao.getState(workId);
                boolean started = false;
                if (state == enqueued) {
                    // After the state change, WorkDaoOperation kind 9 runs through the database
                    // and its result is unboxed as a Number, so a null or non-numeric result
                    // throws before the status code is set to -256.
                    dao.setState(WorkState.RUNNING, workId);
                    ((Number) DatabaseQueries.perform(dao.database, false, true,
                            new WorkDaoOperation(workId, (byte) 9))).intValue();
                    dao.setStatusCode(-256, workId);
                    started = true;
                }
                return started;
            }
        }
    }
}
