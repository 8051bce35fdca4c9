package unnamed;

/* Stand-in for CameraX's RotationProvider.Listener (renamed): told the new surface rotation. */
public interface OrientationCallback {
    void onRotationChanged(int rotation);
}
