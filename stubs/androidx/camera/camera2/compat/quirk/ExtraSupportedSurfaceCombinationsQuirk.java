/*
 * Stand-in for CameraX camera2's ExtraSupportedSurfaceCombinationsQuirk under the package its caller imports.
 * Devices whose cameras support extra surface combinations: c holds whole upper-cased Google
 * models, d the upper-cased Samsung model prefixes (DeviceQuirks matches against them).
 */
package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class ExtraSupportedSurfaceCombinationsQuirk {
    public static final Set<String> c = new HashSet<>(Arrays.asList("PIXEL 6", "PIXEL 6 PRO", "PIXEL 7", "PIXEL 7 PRO", "PIXEL 8", "PIXEL 8 PRO"));
    public static final Set<String> d = new HashSet<>(Arrays.asList("SM-S901", "SM-S906", "SM-S908", "SM-S911", "SM-S916", "SM-S918"));
}
