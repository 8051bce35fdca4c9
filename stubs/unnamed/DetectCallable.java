package unnamed;

import java.util.concurrent.Callable;

/* Stand-in for the detector's run step (renamed): hands the image back for the subclass to
 * process; no detection engine is bundled. */
public final class DetectCallable implements Callable {
    public final VisionDetectorBase detector;
    public final InputImage image;
    public final byte kind;

    public DetectCallable(VisionDetectorBase detector, InputImage image, byte kind) {
        this.detector = detector;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return image;
    }
}
