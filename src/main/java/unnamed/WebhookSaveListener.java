/*
 * Told when a team webhook configuration has been saved.
 */
package unnamed;

public interface WebhookSaveListener {
    void onSaved();
}
