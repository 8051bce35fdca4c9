/*
 * Marker for the notifier the real-time notification manager holds for pending changes.
 */
package unnamed;

public interface PendingNotifier {
}
