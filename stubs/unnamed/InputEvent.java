/* An input event handed to a receiver (a renamed library internal). */
package unnamed;

public class InputEvent {
}
