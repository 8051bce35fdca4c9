/* Stand-in for Compose's Recomposer.State (renamed). */
package unnamed;

public enum RunnerState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
