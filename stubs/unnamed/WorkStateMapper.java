/*
 * Stand-in for WorkManager's stored-state converter (renamed in this app); hands on to
 * androidx.work's WorkTypeConverters.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;

public final class WorkStateMapper {
    private WorkStateMapper() {
    }

    public static WorkInfo.State fromInt(int value) {
        return WorkTypeConverters.intToState(value);
    }
}
