package unnamed;

import androidx.camera.core.ImageAnalysis;

import java.util.concurrent.Executor;

/* Stand-in for CameraX's ImageAnalysis use case (renamed): hands on to a real ImageAnalysis. */
public class ImageAnalysisUseCase extends UseCaseItem {
    public ImageAnalysisUseCase(ImageAnalysis real) {
        super(real);
    }

    public void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        ((ImageAnalysis) real).setAnalyzer(executor, analyzer);
    }
}
