package unnamed;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

/* Stand-in for CameraX's default aspect-ratio strategy (renamed). */
public final class AspectRatioRule {
    public static final AspectRatioStrategy DEFAULT_RULE = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
}
