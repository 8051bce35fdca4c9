/* Stand-in for a renamed CameraX stream edge internal. */
package unnamed;

public class StreamPort {
}
