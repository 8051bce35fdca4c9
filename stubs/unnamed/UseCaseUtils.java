package unnamed;

/* Stand-in for CameraX use-case helpers (renamed): whether an item wraps a video capture. */
public final class UseCaseUtils {
    private UseCaseUtils() {
    }

    public static boolean isVideoCapable(UseCaseItem item) {
        return item != null && item.real instanceof androidx.camera.video.VideoCapture;
    }
}
