/*
 * An event handed to an EventDispatcher.
 */
package unnamed;

public class DispatchEvent {
}
