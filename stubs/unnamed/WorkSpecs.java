/* Stand-in for WorkManager's WorkSpec helpers (renamed). */
package unnamed;

public final class WorkSpecs {
    private WorkSpecs() {
    }

    public static WorkId generationalId(WorkSpecEntry spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
