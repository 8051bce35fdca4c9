/* Stand-in for WorkManager's cancel helper (renamed): hands one work spec id to the canceller. */
package unnamed;

public final class yha {
    private yha() {
    }

    public static void a(r78 canceller, String workSpecId) {
        canceller.a(workSpecId);
    }
}
