/* Stand-in for WorkManager's work canceller (renamed): cancels one work spec by id. */
package unnamed;

public interface r78 {
    void a(String workSpecId);
}
