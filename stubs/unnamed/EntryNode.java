/*
 * Stand-in for a camera surface-processing node (a renamed CameraX internal) handed to an
 * EntryProcessor.
 */
package unnamed;

public class EntryNode {
}
