/* Receives input events (a renamed library internal). */
package unnamed;

public interface EventReceiver {
    void receive(InputEvent event);
}
