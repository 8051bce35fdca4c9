/*
 * The listener combined from no listeners: every notification is dropped.
 */
package unnamed;

public final class EmptyChangeListener extends ChangeListenerAdapter {
}
