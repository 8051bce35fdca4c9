/*
 * Holds one shared ScaledTransform, built once at class load by AnimationSpecFactory.create with a
 * starting value of 0 and the fixed arguments shown.
 */
package unnamed;

import java.util.Map;

public abstract class FontDefaults {
    public static final ScaledTransform DEFAULT_ANIMATION;

    static {
        Map entries = AnimationRegistry.ENTRIES;
        float initialValue = 0.0F;
        DEFAULT_ANIMATION = AnimationSpecFactory.create(initialValue, 400.0F, new PackedValue(4294967297L), 1);
    }

}
