/*
 * Answer of the team webhook config cloud function.
 */
package unnamed;

public interface WebhookCallback extends ResultCallback3 {
}
