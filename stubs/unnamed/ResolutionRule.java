package unnamed;

import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionStrategy;

/* Stand-in for CameraX's ResolutionStrategy (renamed): the bound size, else the closest one. */
public final class ResolutionRule {
    public final ResolutionStrategy strategy;

    public ResolutionRule(Size size) {
        strategy = new ResolutionStrategy(size, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER);
    }
}
