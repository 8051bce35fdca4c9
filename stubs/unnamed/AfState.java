/* Stand-in for CameraX's capture metadata AfState (renamed internal). */
package unnamed;

public enum AfState {
    UNKNOWN, INACTIVE, SCANNING, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED
}
