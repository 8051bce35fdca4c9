package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

/* Stand-in for CameraX's use-case builders (renamed): kind 2 a preview, kind 0 an analysis. */
public final class UseCaseBuilder {
    public final byte kind;
    public final MutableConfig config = new MutableConfig();

    public UseCaseBuilder(byte kind) {
        this.kind = kind;
    }

    /**
     * Config is ignored here, unlike CameraX's Preview.Builder, whose build applies every option
     * set in its config.
     */
    public VideoUseCase buildPreview() {
        return new VideoUseCase(new Preview.Builder().build());
    }

    /* An ImageAnalysis with the options inserted into config. */
    public ImageAnalysisUseCase buildAnalysis() {
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        Object selection = config.options.get(OutputConfigKeys.RESOLUTION_SELECTOR);
        if (selection != null) {
            builder.setResolutionSelector(((ResolutionSelection) selection).selector);
        }
        Object strategy = config.options.get(AnalysisConfigKeys.BACKPRESSURE_STRATEGY);
        if (strategy != null) {
            builder.setBackpressureStrategy((Integer) strategy);
        }
        Object rotation = config.options.get(OutputConfigKeys.TARGET_ROTATION);
        if (rotation != null) {
            builder.setTargetRotation((Integer) rotation);
        }
        return new ImageAnalysisUseCase(builder.build());
    }
}
