/*
 * Builds a real CameraX ResolutionSelector from both strategies.
 */
package unnamed;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;

/* Stand-in for CameraX's ResolutionSelector (renamed): builds the real one. */
public final class ResolutionSelection {
    public final ResolutionSelector selector;

    public ResolutionSelection(AspectRatioStrategy aspectRatio, ResolutionRule resolution) {
        selector = new ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatio)
                .setResolutionStrategy(resolution.strategy).build();
    }
}
