/*
 * Stand-in for a renamed CameraX internal: the map of output configurations a node holds.
 */
package unnamed;

import java.util.HashMap;

public class EntryMap extends HashMap {
}
