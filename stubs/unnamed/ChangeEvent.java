/* Stand-in for a CameraX camera-pipe frame-metadata interface: one capture result's states. */
package unnamed;

public interface ChangeEvent {
    CaptureConfig getConfig();

    long getSensorTimestamp();

    int getFlashState();

    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();

    Object unwrapAs(Class type);
}
