/*
 * Stand-in for a CameraX rotation listener registration (renamed): active until removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class RotationListenerEntry {
    public final AtomicBoolean active = new AtomicBoolean(true);
}
