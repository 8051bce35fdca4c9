/* Stand-in for CameraX's capture metadata AeState (renamed internal). */
package unnamed;

public enum AeState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
