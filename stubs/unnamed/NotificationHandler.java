/*
 * Handles real-time notification events for the notification manager.
 */
package unnamed;

public class NotificationHandler {
}
